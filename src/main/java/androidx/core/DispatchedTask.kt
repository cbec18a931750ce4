package androidx.core

import kotlin.coroutines.Continuation

abstract class DispatchedTask(
    @JvmField var d: Int
) : g83() {

    abstract fun i(): Any?

    final override fun run() {
        val taskContext = c
        try {
            val dispatchedContinuation = e() as DispatchedContinuation<Any?>

            val continuation = dispatchedContinuation.f
            val result = dispatchedContinuation.h
            val context = continuation.context
            val countOrElement = ga3.c(context, result)

            val coroutine = if (countOrElement !== ga3.a) {
                b60.g(continuation, context, countOrElement)
            } else {
                null
            }

            try {
                val currentContext = continuation.context
                val state = i()
                val exception = f(state)

                // Cancellation is checked only when the state carries no exception and td0.b(d)
                // holds for the mode. A failed state keeps its own exception.
                val job = if (exception == null && td0.b(d)) currentContext[i91.h0] else null

                // An inactive job overrides the result. a(state, cause) sees the state first, then
                // the continuation resumes with the job's cause.
                if (job != null && !job.isActive) {
                    val cause = job.j()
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
                if (coroutine?.X0() != false) {
                    ga3.a(context, countOrElement)
                }
            }
        } catch (t: Throwable) {
            // A failure of the task context is reported together with the task's own failure
            val afterTaskError = try {
                taskContext.a()
                null
            } catch (e: Throwable) {
                Result.failure<Unit>(e).exceptionOrNull()
            }
            handleFatalException(t, afterTaskError)
            return
        }

        // taskContext.a() runs once on either path. The catch above calls it itself and returns
        // before reaching here.
        try {
            taskContext.a()
        } catch (t: Throwable) {
            handleFatalException(null, Result.failure<Unit>(t).exceptionOrNull())
        }
    }

    open fun g(state: Any?): Any? {
        return state
    }

    open fun f(state: Any?): Throwable? {
        return (state as? gz)?.a
    }

    public fun handleFatalException(exception: Throwable?, suppressed: Throwable?) {
        // With neither throwable present, nothing is reported.
        if (exception == null && suppressed == null) return

        // When both are present, the second is attached to the first, and the first becomes the
        // cause.
        exception?.let { ex ->
            suppressed?.let { sup ->
                yj0.a(ex, sup)
            }
        }

        val cause = exception ?: suppressed
        val finalException = q60(
            "Fatal exception in coroutines machinery for $this. " +
            "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause as Throwable
        )

        // The failure goes to the continuation's context for handling instead of being rethrown.
        i60.a(
            e().context,
            finalException
        )
    }

    abstract fun e(): Continuation<Any?>

    abstract fun a(state: Any?, cause: Throwable?)
}
