// Stand-in for two ktor-client engine-utils lambdas absent here: the caller's job cancelling the call job, and the
// call job's end disposing of that registration.
package androidx.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

class JobCancelHandler(private val callJob: Job) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause != null) callJob.cancel(cause as? CancellationException ?: CancellationException(cause.message, cause))
    }
}

class ChildHandle(private val registration: DisposableHandle) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = registration.dispose()
}
