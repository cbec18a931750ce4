/*
 * Pools fixed-size heap ByteBuffers: new buffers are allocated at the configured size, buffers
 * handed back are cleared and set to big-endian order, and validation rejects any buffer of the
 * wrong capacity or a direct one.
 */
package androidx.core;

import io.ktor.utils.io.pool.DefaultPool;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteBufferPool extends DefaultPool<ByteBuffer> {
    public final int bufferSize;

    /**
     * Default-argument constructor: bit 1 of mask replaces capacity with 2000 and bit 2 replaces
     * bufferSize with 4096, so mask 3 gives a pool of 2000 buffers of 4096 bytes each.
     */
    public ByteBufferPool(int capacity, int bufferSize, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 2000 : capacity, (mask & 2) != 0 ? 4096 : bufferSize);
    }

    public ByteBufferPool(int capacity, int bufferSize2) {
        super(capacity);
        this.bufferSize = bufferSize2;
    }

    @Override
    protected ByteBuffer clearInstance(ByteBuffer instance) {
        return resetBuffer((ByteBuffer) instance);
    }

    public ByteBuffer resetBuffer(ByteBuffer instance) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        ((Buffer) instance).clear();
        instance.order(ByteOrder.BIG_ENDIAN);
        return instance;
    }

    @Override
    protected ByteBuffer produceInstance() {
        ByteBuffer buffer = ByteBuffer.allocate(this.bufferSize);
        Intrinsics.checkNotNull(buffer);
        return buffer;
    }

    /**
     * Throws IllegalStateException unless the capacity equals bufferSize and the buffer is on the
     * heap rather than direct.
     */
    protected void validateInstance(ByteBuffer instance) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        if (!(instance.capacity() == this.bufferSize)) {
            throw new IllegalStateException("Check failed.".toString());
        } else if (instance.isDirect()) {
            throw new IllegalStateException("Check failed.".toString());
        }
    }
}
