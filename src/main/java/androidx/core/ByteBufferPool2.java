package androidx.core;

import java.nio.ByteBuffer;

public final class ByteBufferPool2 implements g5 {
    public static final ByteBufferPool2 INSTANCE = new ByteBufferPool2();

    // Nothing to release for heap buffers.
    @Override
    public void a(ByteBuffer instance) {
        d51.h(instance, "instance");
    }

    @Override
    public ByteBuffer b(int size) {
        // Each request gets a new heap buffer and nothing is reused. A negative size makes
        // ByteBuffer.allocate throw IllegalArgumentException.
        ByteBuffer byteBufferAllocate = ByteBuffer.allocate(size);
        d51.g(byteBufferAllocate, "allocate(size)");
        return at1.b(byteBufferAllocate);
    }
}
