/*
 * Holds a value computed on the first getValue and reused afterwards, with the computation run at
 * most once across threads.
 */
package androidx.core;

import kotlin.InitializedLazyImpl;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

/**
 * Computes once under lock with double-checked locking; UNINITIALIZED_VALUE.INSTANCE marks a value not yet computed.
 */
public final class SafeLazy implements Lazy, Serializable {

    /**
     * Volatile, so a thread reading it without the lock sees a value fully published by the thread
     * that computed it.
     */
    public volatile Object _value;

    public final Object lock;

    public Function0 initializer;

    public SafeLazy(Function0 initializer, Object lock) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this._value = UNINITIALIZED_VALUE.INSTANCE;
        // A null lock means the instance locks on itself.
        this.lock = lock == null ? this : lock;
    }

    public SafeLazy(Function0 initializer, Object lock, int mask, DefaultConstructorMarker marker) {
        // Mask value 2 means lock was omitted, so null is passed and the instance becomes its own
        // lock.
        this(initializer, (mask & 2) != 0 ? null : lock);
    }

    /**
     * Serializes the computed value through InitializedLazyImpl, which forces initialization first.
     */
    private final Object writeReplace() {
        return new InitializedLazyImpl(getValue());
    }

    @Override
    public Object getValue() {
        Object value = this._value;
        Object uninitialized = UNINITIALIZED_VALUE.INSTANCE;
        if (value != uninitialized) {
            return value;
        }
        synchronized (this.lock) {
            // Read again under the lock because another thread may have computed the value between
            // the first check and acquiring the lock.
            value = this._value;
            if (value == uninitialized) {
                Function0 function = this.initializer;
                Intrinsics.checkNotNull(function);
                value = function.invoke();
                this._value = value;
                // Dropping the initializer frees what it captured. If invoke throws, _value stays
                // unset and the initializer is kept, so the next call retries.
                this.initializer = null;
            }
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return this._value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
