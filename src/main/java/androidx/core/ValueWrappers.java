/*
 * Wraps a value by passing it to a new ScrollPosition.
 */
package androidx.core;

public abstract class ValueWrappers {
    public static final <T> ScrollPosition<T> wrap(T value) {
        return new ScrollPosition<>(value);
    }
}
