/*
 * Turns a PacketBuilder into a ReadPacket, returning the shared empty packet when the head is the
 * shared empty chunk.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class PrimitiveConverterKt {
    public static final ReadPacket convertToSimpleType(PacketBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        ChunkBuffer segment = builder.getHead();
        return segment == ChunkBuffer.Companion.getEmpty() ? ReadPacket.Companion.getEmpty() : new ReadPacket(ChunkUtils.toHead(segment), builder.getRemaining());
    }
}
