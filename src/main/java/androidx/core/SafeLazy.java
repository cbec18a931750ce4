package androidx.core;

import java.io.Serializable;

/**
 * Computes once under lock with double-checked locking; ug3.a marks a value not yet computed.
 */
public final class SafeLazy implements gi1, Serializable {

    public volatile Object _value;

    public final Object lock;

    public cq0 initializer;

    public SafeLazy(cq0 initializer, Object lock) {
        d51.h(initializer, "initializer");
        this.initializer = initializer;
        this._value = ug3.a;
        // A null lock falls back to this instance.
        this.lock = lock == null ? this : lock;
    }

    /**
     * Bit 1 (value 2) of mask drops the given lock, so the instance itself is used.
     */
    public SafeLazy(cq0 initializer, Object lock, int mask, w80 marker) {
        this(initializer, (mask & 2) != 0 ? null : lock);
    }

    /**
     * Serializes the computed value through v11, which forces initialization first.
     */
    private final Object writeReplace() {
        return new v11(getValue());
    }

    @Override
    public Object getValue() {
        // Fast path reads the volatile field without locking; once set, the value never changes.
        Object value = this._value;
        Object uninitialized = ug3.a;
        if (value != uninitialized) {
            return value;
        }
        // Re-checked under the lock so only one thread runs the initializer.
        synchronized (this.lock) {
            value = this._value;
            if (value == uninitialized) {
                cq0 function = this.initializer;
                d51.e(function);
                value = function.invoke();
                this._value = value;
                // Clearing the initializer frees what it captured. If invoke throws, _value stays
                // unset and the next call retries.
                this.initializer = null;
            }
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return this._value != ug3.a;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
