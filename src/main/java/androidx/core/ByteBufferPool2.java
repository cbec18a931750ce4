/*
 * Hands out plain heap ByteBuffers to ktor's Allocator interface through the shared INSTANCE. free
 * only checks for null.
 */
package androidx.core;

import io.ktor.utils.io.bits.Allocator;
import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public final class ByteBufferPool2 implements Allocator {
    public static final ByteBufferPool2 INSTANCE = new ByteBufferPool2();

    // Nothing to release for heap buffers.
    @Override
    public void free(ByteBuffer instance) {
        Intrinsics.checkNotNullParameter(instance, "instance");
    }

    @Override
    public ByteBuffer alloc(int size) {
        // Returns a zero-filled buffer with position 0 and limit and capacity equal to size; a
        // negative size throws IllegalArgumentException.
        ByteBuffer byteBufferAllocate = ByteBuffer.allocate(size);
        Intrinsics.checkNotNullExpressionValue(byteBufferAllocate, "allocate(size)");
        return byteBufferAllocate;
    }
}
