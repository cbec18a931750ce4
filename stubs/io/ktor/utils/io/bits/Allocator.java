// Stand-in for ktor-io 2.x Allocator (gone in ktor 3): hands out and takes back buffers (Memory is a ByteBuffer on the JVM).
package io.ktor.utils.io.bits;

import java.nio.ByteBuffer;

public interface Allocator {
    ByteBuffer alloc(int size);

    void free(ByteBuffer instance);
}
