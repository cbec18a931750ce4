/*
 * Resumes coroutine continuations along one of three paths. A continuation is handed to its
 * dispatcher when the dispatcher requires it. Otherwise it is queued on this thread's active
 * unconfined event loop, or run inline under that loop's use count. On the inline path, a
 * cancelled Job turns the resume into a failure, and thread-local context is swapped in around the
 * resume. resumeUndispatched applies the same queue-or-run logic to an already prepared
 * continuation, with Unit as its state.
 */
package androidx.core;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.ThreadLocalEventLoop;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;

import java.util.concurrent.CancellationException;

public abstract class ContinuationSupport {
    /**
     * Sentinel returned by getUndefinedMarker; as a distinct object it is meant to be compared by
     * identity.
     */
    public static final Symbol UNDEFINED_MARKER = new Symbol("UNDEFINED");
    public static final Symbol REUSABLE_CLAIMED_MARKER = new Symbol("REUSABLE_CLAIMED");

    /**
     * Default-argument entry point: a set bit 2 in the mask means onCancellation was omitted, so
     * it is replaced by null. For example, mask 2 discards the passed value and mask 0 keeps it.
     * The trailing Object is ignored.
     */
    public static void resumeCancellable$default(Continuation continuation, Object obj, Function1 onCancellation, int i, Object obj2) {
        if ((i & 2) != 0) {
            onCancellation = null;
        }
        resumeCancellable(continuation, obj, onCancellation);
    }

    public static final Symbol getUndefinedMarker() {
        return UNDEFINED_MARKER;
    }

    public static final void resumeCancellable(Continuation continuation, Object result, Function1 onCancellation) {
        // Continuations other than DispatchedContinuation resume directly, with no dispatch or job check.
        if (!(continuation instanceof DispatchedContinuation)) {
            continuation.resumeWith(result);
            return;
        }
        DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
        // The Result is turned into a completion state so that a later dispatched run can read it
        // from _state instead of from this call.
        Object state = CompletionStateKt.toState(result);
        // When the dispatcher requires it, state and mode are stored on the continuation before
        // dispatch, because the dispatcher later runs it as a task that reads them.
        if (dispatched.dispatcher.isDispatchNeeded(dispatched.getContext())) {
            dispatched._state = state;
            dispatched.resumeMode = 1;
            dispatched.dispatcher.dispatch(dispatched.getContext(), dispatched);
            return;
        }
        // No dispatch needed: run on the current thread's event loop
        EventLoop eventLoop = ThreadLocalEventLoop.INSTANCE.getEventLoop$kotlinx_coroutines_core();
        // While the unconfined loop is active, the continuation is queued with its state instead of
        // running here.
        if (eventLoop.isUnconfinedLoopActive()) {
            dispatched._state = state;
            dispatched.resumeMode = 1;
            eventLoop.dispatchUnconfined(dispatched);
            return;
        }
        // The use count goes up here and down on every exit, including when the failure handler
        // rethrows.
        eventLoop.incrementUseCount(true);
        try {
            // A missing Job counts as active. Only a Job that is no longer active diverts to the
            // failure branch, which resumes with the Job's CancellationException in place of
            // result.
            Job job = (Job) dispatched.getContext().get(Job.Key);
            boolean cancelled = true;
            if (job == null || job.isActive()) {
                cancelled = false;
            } else {
                CancellationException cause = job.getCancellationException();
                dispatched.cancelCompletedResult$kotlinx_coroutines_core(state, cause);
                Result.Companion resultCompanion = Result.Companion;
                dispatched.resumeWith(ResultKt.createFailure(cause));
            }
            if (!cancelled) {
                Continuation delegate = dispatched.continuation;
                Object countOrElement = dispatched.countOrElement;
                CoroutineContext context = delegate.getContext();
                // The coroutine's thread-local context elements are installed for the resume and
                // restored in finally. If an undispatched coroutine is found, restoration happens
                // only when its clearThreadContext returns true.
                Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
                UndispatchedCoroutine undispatched = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS ? CoroutineContextKt.updateUndispatchedCompletion(delegate, context, oldValue) : null;
                try {
                    dispatched.continuation.resumeWith(result);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    if (undispatched == null || undispatched.clearThreadContext()) {
                        ThreadContextKt.restoreThreadContext(context, oldValue);
                    }
                }
            }
            // Drains unconfined tasks queued while resuming, such as nested resumes that took the
            // queueing branch above, until none remain.
            do {
            } while (eventLoop.processUnconfinedEvent());
        } catch (Throwable th2) {
            try {
                // A throwable from the resume or the drain goes to the continuation's
                // fatal-exception handler. Only if that handler itself throws does the error
                // propagate, and the use count is released first.
                dispatched.handleFatalException$kotlinx_coroutines_core(th2);
            } catch (Throwable th3) {
                eventLoop.decrementUseCount(true);
                throw th3;
            }
        }
        eventLoop.decrementUseCount(true);
    }

    /**
     * Runs the dispatched continuation inline with Unit as its state, but only when this thread's
     * unconfined queue already has work. It returns true only when it queued the task onto an
     * already active loop. It returns false both when it did nothing and when it ran the task
     * here.
     */
    public static final boolean resumeUndispatched(DispatchedContinuation dispatched) {
        Unit unit = Unit.INSTANCE;
        EventLoop eventLoop = ThreadLocalEventLoop.INSTANCE.getEventLoop$kotlinx_coroutines_core();
        // With an empty unconfined queue, the method returns false without running the
        // continuation at all.
        if (eventLoop.isUnconfinedQueueEmpty()) {
            return false;
        }
        if (eventLoop.isUnconfinedLoopActive()) {
            dispatched._state = unit;
            dispatched.resumeMode = 1;
            eventLoop.dispatchUnconfined(dispatched);
            return true;
        }
        eventLoop.incrementUseCount(true);
        try {
            // run executes the continuation's task. The loop below then processes whatever that
            // task queued on this thread.
            dispatched.run();
            do {
            } while (eventLoop.processUnconfinedEvent());
        } catch (Throwable th) {
            try {
                dispatched.handleFatalException$kotlinx_coroutines_core(th);
            } catch (Throwable th2) {
                eventLoop.decrementUseCount(true);
                throw th2;
            }
        }
        eventLoop.decrementUseCount(true);
        return false;
    }
}
