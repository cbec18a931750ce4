/*
 * Builds a coroutine context made of a SupervisorJob and an exception handler that discards
 * uncaught exceptions. A failing child therefore neither cancels its siblings nor reaches a
 * default handler.
 */
package androidx.core;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public abstract class ExceptionHandlingKt {
    public static final CoroutineContext createExceptionHandlerContext(Job job) {
        // A null job gives a root supervisor. Otherwise the supervisor is a child of job, so
        // cancelling job cancels it.
        CoroutineContext context = SupervisorKt.SupervisorJob(job);
        final CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
        final class CoroutineExceptionHandlerImpl extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
            public CoroutineExceptionHandlerImpl(CoroutineExceptionHandler.Key handlerKey) {
                super(handlerKey);
            }

            // Uncaught exceptions are ignored.
            @Override
            public void handleException(CoroutineContext coroutineContext, Throwable exception) {
            }
        }
        // The handler is registered under CoroutineExceptionHandler.Key, which is how coroutines
        // look it up.
        return context.plus(new CoroutineExceptionHandlerImpl(key));
    }

    /**
     * When bit 1 of mask is set, job is treated as omitted and becomes null, giving a parentless
     * supervisor.
     */
    public static CoroutineContext createExceptionHandlerContextDefault(Job job, int mask, Object unused) {
        if ((mask & 1) != 0) {
            job = null;
        }
        return createExceptionHandlerContext(job);
    }
}
