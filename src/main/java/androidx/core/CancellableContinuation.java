/*
 * Declares a continuation that can be cancelled, resumed with tokens and handlers, and queried for
 * active, cancelled or completed state, plus a helper that fills in the default cancel argument.
 */
package androidx.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;

public interface CancellableContinuation extends Continuation {
    boolean cancel(Throwable cause);

    void completeResume(Object token, Function1 handler);

    void invokeOnCancellation(Function1 handler);

    boolean isActive();

    boolean isCancelled();

    boolean isCompleted();

    Object tryResume(Object value, Object idempotent, Function1 onCancellation);

    Object tryResumeWithException(Throwable exception);

    abstract class CancellableDefaults {
        /**
         * Bit 1 of mask means the cause was omitted, so cancel receives null; a non-null marker
         * signals a super call and throws UnsupportedOperationException.
         */
        public static boolean cancel$default(CancellableContinuation concrete, Throwable cause, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cancel");
            }
            return concrete.cancel((mask & 1) != 0 ? null : cause);
        }
    }

    void complete(Object obj);

    void resumeUsing(CoroutineDispatcher coroutineDispatcher, Object obj);
}
