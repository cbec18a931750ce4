/*
 * Runs a coroutine resumption as a scheduler task. It takes the state from i(), resumes the
 * continuation from e() with a cancellation, a failure or a success, and then restores the thread
 * context elements. Subclasses may override f(), which pulls an exception out of the state, and
 * g(), which turns a successful state into the resumed value. Any throwable that escapes, together
 * with any failure of taskContext.a(), is wrapped in CoroutinesInternalError and reported through
 * handleCoroutineException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package androidx.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutinesInternalError
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.isCancellableMode
import kotlinx.coroutines.updateUndispatchedCompletion

abstract class DispatchedTask(
    @JvmField var d: Int
) : kotlinx.coroutines.scheduling.Task() {

    abstract fun i(): Any?

    final override fun run() {
        val taskContext = TaskContext(this.taskContext)
        try {
            // If e() returns anything else, the ClassCastException reaches the outer catch and is
            // reported as a fatal error.
            val dispatchedContinuation = e() as DispatchedContinuation<Any?>

            val continuation = dispatchedContinuation.continuation
            val result = dispatchedContinuation.countOrElement
            val context = continuation.context
            val countOrElement = updateThreadContext(context, result)

            // updateUndispatchedCompletion is called only when thread context elements were
            // actually installed; otherwise there is nothing for the finally block to check.
            val coroutine = if (countOrElement !== NO_THREAD_ELEMENTS) {
                continuation.updateUndispatchedCompletion(context, countOrElement)
            } else {
                null
            }

            try {
                val currentContext = continuation.context
                val state = i()
                val exception = f(state)

                // Cancellation is checked only when the state has no exception and isCancellableMode
                // holds for the mode. A failed state keeps its own exception.
                val job = if (exception == null && d.isCancellableMode) currentContext[Job] else null

                // A cancelled job first gets a(state, cause) with its cancellation exception, and
                // then the continuation is resumed with that same exception.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    a(state, cause)
                    continuation.resumeWith(Result.failure(cause))
                } else if (exception != null) {
                    continuation.resumeWith(Result.failure(exception))
                } else {
                    val successResult = g(state)
                    continuation.resumeWith(Result.success(successResult))
                }
            } finally {
                // Restore the thread context unless an undispatched coroutine still holds it
                if (coroutine?.clearThreadContext() != false) {
                    restoreThreadContext(context, countOrElement)
                }
            }
        } catch (t: Throwable) {
            // A failure of the task context is reported together with the task's own failure
            val afterTaskError = try {
                // taskContext.a() still runs on the failure path; if it also throws, its error
                // becomes the suppressed exception.
                taskContext.a()
                null
            } catch (e: Throwable) {
                Result.failure<Unit>(e).exceptionOrNull()
            }
            handleFatalException(t, afterTaskError)
            return
        }

        // This call is outside the outer try, so taskContext.a() runs exactly once on the normal
        // path.
        try {
            taskContext.a()
        } catch (t: Throwable) {
            handleFatalException(null, Result.failure<Unit>(t).exceptionOrNull())
        }
    }

    /**
     * By default the resumed value is the state itself.
     */
    open fun g(state: Any?): Any? {
        return state
    }

    /**
     * Returns the cause only for a CompletedExceptionally state; any other value, including null,
     * yields null, which leads to the success branch.
     */
    open fun f(state: Any?): Throwable? {
        return (state as? CompletedExceptionally)?.cause
    }

    public fun handleFatalException(exception: Throwable?, suppressed: Throwable?) {
        // The earlier check guarantees at least one argument is non-null, so the cast further down
        // cannot fail.
        if (exception == null && suppressed == null) return

        exception?.let { ex ->
            suppressed?.let { sup ->
                ex.addSuppressed(sup)
            }
        }

        // The task's own exception is preferred. The suppressed one becomes the cause only when it
        // stands alone, as in the failed taskContext.a() call after a normal run.
        val cause = exception ?: suppressed
        val finalException = CoroutinesInternalError(
            "Fatal exception in coroutines machinery for $this. " +
            "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause as Throwable
        )

        handleCoroutineException(
            e().context,
            finalException
        )
    }

    abstract fun e(): Continuation<Any?>

    abstract fun a(state: Any?, cause: Throwable?)
}
