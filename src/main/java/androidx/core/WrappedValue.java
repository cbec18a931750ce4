package androidx.core;

/**
 * Adds nothing to ValueHolder; the constructor passes obj straight through.
 */
public abstract class WrappedValue extends ValueHolder {
    public WrappedValue(Object obj) {
        super(obj);
    }
}
