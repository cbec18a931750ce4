/*
 * Copies bytes from a chunked ByteInput into a byte array, walking its chunks from the first
 * onward. readFully must fill the whole requested length and ends through
 * StreamErrors.prematureEnd when the source runs dry, while readAvailable stops at the end and
 * returns how many bytes it copied. Both release the current chunk in a finally block only while
 * releaseHead is set.
 */
package androidx.core;

public abstract class ByteArrayReadsKt {

    public static final void readFully(ByteInput source, byte[] destination, int offset, int length) {
        boolean releaseHead = true;
        // A null chunk means nothing is readable, so the loop is skipped and only the length check
        // below runs.
        ByteChunk current = ChunkAccess.firstChunk(source, 1);
        if (current != null) {
            try {
                while (true) {
                    // The unread bytes in a chunk are writePosition minus readPosition; with 10
                    // still wanted and 4 unread, 4 are copied, leaving 6 and moving offset by 4.
                    int available = Math.min(length, current.getWritePosition() - current.getReadPosition());
                    ChunkReads.readInto(current, destination, offset, available);
                    length -= available;
                    offset += available;
                    if (length <= 0) {
                        break;
                    }
                    // A failure while moving to the next chunk leaves the current one unreleased.
                    releaseHead = false;
                    ByteChunk next = ChunkAccess.nextChunk(source, current);
                    // On this break releaseHead is still false, so the finally block does not
                    // release current.
                    if (next == null) {
                        break;
                    }
                    current = next;
                    releaseHead = true;
                }
            } finally {
                if (releaseHead) {
                    ChunkAccess.releaseChunk(source, current);
                }
            }
        }
        if (length > 0) {
            StreamErrors.prematureEnd(length);
            // This is thrown only if prematureEnd returns instead of throwing.
            throw new UnreachableCodeException();
        }
    }

    // Applies the default arguments selected by the bit mask.
    public static void readFully$default(ByteInput source, byte[] destination, int offset, int length, int mask, Object marker) {
        if ((mask & 2) != 0) {
            offset = 0;
        }
        // Bit 2 defaults offset to 0 and bit 4 defaults length to the space after offset, computed
        // from the updated offset: a 16-byte array with both bits set reads 16 bytes at index 0.
        readFully(source, destination, offset, (mask & 4) != 0 ? destination.length - offset : length);
    }

    public static final int readAvailable(ByteInput source, byte[] destination, int offset, int length) {
        int remaining = length;
        boolean releaseHead = true;
        ByteChunk current = ChunkAccess.firstChunk(source, 1);
        if (current != null) {
            try {
                while (true) {
                    int available = Math.min(remaining, current.getWritePosition() - current.getReadPosition());
                    ChunkReads.readInto(current, destination, offset, available);
                    remaining -= available;
                    offset += available;
                    if (remaining <= 0) {
                        break;
                    }
                    // A failure while moving to the next chunk leaves the current one unreleased.
                    releaseHead = false;
                    ByteChunk next = ChunkAccess.nextChunk(source, current);
                    if (next == null) {
                        break;
                    }
                    current = next;
                    releaseHead = true;
                }
            } finally {
                if (releaseHead) {
                    ChunkAccess.releaseChunk(source, current);
                }
            }
        }
        // This is the count copied: asking for 10 from a source holding 6 returns 6, and an empty
        // source returns 0.
        return length - remaining;
    }

    // Applies the default arguments selected by the bit mask.
    public static int readAvailable$default(ByteInput source, byte[] destination, int offset, int length, int mask, Object marker) {
        if ((mask & 2) != 0) {
            offset = 0;
        }
        // This uses the same defaults as readFully$default, and the marker argument is never read.
        return readAvailable(source, destination, offset, (mask & 4) != 0 ? destination.length - offset : length);
    }
}
