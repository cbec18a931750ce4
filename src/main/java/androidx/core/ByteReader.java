/*
 * A byte-array read with offset and length that may throw ReadException.
 */
package androidx.core;

public interface ByteReader {
    int read(byte[] data, int offset, int length) throws ReadException;
}
