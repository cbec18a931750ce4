/*
 * Declares a single read operation that fills part of a char array and returns an int.
 */
package androidx.core;

public interface CharArrayReader {
    int readChars(char[] array, int offset, int limit);
}
