/*
 * Job node that forwards a completion or cancellation cause to handler at most once.
 * getOnCancelling returns true, so the node is also called when the job starts cancelling; the
 * atomic _invoked flag discards every later call.
 */
package androidx.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.JobNode;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OnceInvoker extends JobNode {
    private volatile int _invoked;
    public final Function1 handler;
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceInvoker.class, "_invoked");

    public Object invoke(Object cause) {
        invoke((Throwable) cause);
        return Unit.INSTANCE;
    }

    public OnceInvoker(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public boolean getOnCancelling() {
        return true;
    }

    // Only the first call reaches the handler.
    @Override
    public void invoke(Throwable th) {
        // compareAndSet moves _invoked from 0 to 1 only once, so under concurrent calls one thread
        // wins and the rest return without calling.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(th);
        }
    }
}
