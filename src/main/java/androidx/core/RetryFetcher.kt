package androidx.core

import com.seiko.imageloader.Components
import com.seiko.imageloader.FetchResult
import com.seiko.imageloader.FetchStage
import com.seiko.imageloader.ImageRequest
import com.seiko.imageloader.ImageResult
import com.seiko.imageloader.Interceptor
import com.seiko.imageloader.Options
import com.seiko.imageloader.unwrap
import kotlin.coroutines.cancellation.CancellationException
class RetryFetcher : Interceptor {

    override suspend fun intercept(scope: Interceptor.Chain): ImageResult {

        val request = scope.getRequest()
        val options = scope.getOptions()
        scope.enterStage(FetchStage.Network)
        // Anything thrown while loading becomes ImageResult.Error instead of propagating, except a
        // cancellation, which is rethrown.
        return runCatching {
            loadWithRetry(
                scope.getComponents(),
                request,
                options
            )
        }.fold(
            onSuccess = { unwrap(it) },
            onFailure = { if (it is CancellationException) throw it else ImageResult.Error(it) }
        )
    }

    // Runs the steps the loader offers, each search starting after the previous one, until a step yields a result.
    suspend fun loadWithRetry(
        loader: Components,
        request: ImageRequest,
        options: Options
    ): FetchResult {
        var attempt = 0 // 重试计数器
        while (true) {
            val (step, nextAttempt) = loader.attempt(request.source, options, attempt)
            attempt = nextAttempt
            step.execute()?.let { return it }
            // Skip past the step just tried so the next search starts after it; the loop exits
            // only on a non-null result or a throw.
            attempt++
        }
    }
}
