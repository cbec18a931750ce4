/*
 * Reads 2-, 4- and 8-byte values from a ByteInput along two paths. The fast path reads straight
 * from the input's buffer at its current position and moves the position past the value. The Slow
 * variants instead ask ChunkReads.prepareReadHead for a chunk holding the needed bytes, read from
 * it with BufferPrimitives, then pass it back through completeReadHead. When no such chunk can be
 * prepared, prematureEndOfStream is called with the byte count, and an UnreachableException
 * follows if that call returns.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;

import java.io.EOFException;

public abstract class BufferReadersKt {

    public static final int readInt(ByteInput input) {
        int h;
        Intrinsics.checkNotNullParameter(input, "<this>");
        // The fast path needs strictly more than 4 bytes left: with limit 20 and position 16
        // exactly 4 remain, so the slow path is taken.
        if (input.getLimit() - input.getPosition() > 4) {
            int position = input.getPosition();
            // The old position is kept so the read below uses it after the position has already
            // moved on.
            input.setPosition(position + 4);
            h = input.getBuffer().getInt(position);
        } else {
            h = readIntSlow(input);
        }
        return h;
    }

    public static final int readIntSlow(ByteInput input) {
        // A null chunk means the input cannot supply 4 more bytes.
        ChunkBuffer s = ChunkReads.prepareReadHead(input, 4);
        if (s == null) {
            StreamErrors.prematureEndOfStream(4);
            throw new UnreachableException();
        }
        int b = BufferPrimitives.readInt(s);
        // Hands the chunk back after the read so the input records the consumed bytes.
        ChunkReads.completeReadHead(input, s);
        return b;
    }

    public static final long readLong(ByteInput input) throws EOFException {
        long readLongSlow;
        Intrinsics.checkNotNullParameter(input, "<this>");
        // Same rule as readInt with a width of 8.
        if (input.getLimit() - input.getPosition() > 8) {
            int position = input.getPosition();
            input.setPosition(position + 8);
            readLongSlow = input.getBuffer().getLong(position);
        } else {
            readLongSlow = readLongSlow(input);
        }
        return readLongSlow;
    }

    public static final long readLongSlow(ByteInput input) throws EOFException {
        ChunkBuffer s = ChunkReads.prepareReadHead(input, 8);
        if (s == null) {
            StreamErrors.prematureEndOfStream(8);
            throw new UnreachableException();
        }
        long c = BufferPrimitives.readLong(s);
        ChunkReads.completeReadHead(input, s);
        return c;
    }

    public static final short readShort(ByteInput input) {
        short readShortSlow;
        Intrinsics.checkNotNullParameter(input, "<this>");
        // Same rule with a width of 2.
        if (input.getLimit() - input.getPosition() > 2) {
            int position = input.getPosition();
            input.setPosition(position + 2);
            readShortSlow = input.getBuffer().getShort(position);
        } else {
            readShortSlow = readShortSlow(input);
        }
        return readShortSlow;
    }

    public static final short readShortSlow(ByteInput input) {
        ChunkBuffer s = ChunkReads.prepareReadHead(input, 2);
        if (s == null) {
            StreamErrors.prematureEndOfStream(2);
            throw new UnreachableException();
        }
        short d = BufferPrimitives.readShort(s);
        ChunkReads.completeReadHead(input, s);
        return d;
    }
}
