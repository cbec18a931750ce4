package androidx.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OnceInvoker extends CompletionNode {
    private volatile int _invoked;
    public final UnaryFunction handler;
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceInvoker.class, "_invoked");

    @Override
    public Object invoke(Object cause) {
        invokeOnce((Throwable) cause);
        return UnitValue.INSTANCE;
    }

    public OnceInvoker(UnaryFunction handler) {
        this.handler = handler;
    }

    // Only the first call reaches the handler.
    @Override
    public void invokeOnce(Throwable th) {
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(th);
        }
    }
}
