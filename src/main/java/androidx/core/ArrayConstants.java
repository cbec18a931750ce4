package androidx.core;

public abstract class ArrayConstants {
    /**
     * A single shared empty array, reusable because a zero-length array cannot change.
     */
    public static final ValueSerializer[] EMPTY = new ValueSerializer[0];
}
