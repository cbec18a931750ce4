package androidx.core;

public abstract class ValueWrappers {
    /**
     * Creates a new ScrollPosition around value on every call.
     */
    public static final ScrollPosition wrap(Object value) {
        return new ScrollPosition(value);
    }
}
