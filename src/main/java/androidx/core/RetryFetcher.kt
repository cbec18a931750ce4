package androidx.core

class RetryFetcher : RetryableFetch {

    override suspend fun intercept(scope: RetryableFetch.Scope): ImageResult {

        val request = scope.constraints
        val options = scope.measurePolicy
        scope.layoutChild(LoadState.Loading)
        // Anything thrown while loading becomes ImageResult.Error instead of propagating.
        return runCatching {
            loadWithRetry(
                scope.coroutineScope,
                request,
                options
            )
        }.fold(
            onSuccess = { unwrap(it) },
            onFailure = { ImageResult.Error(it) }
        )
    }

    // Runs the steps the loader offers, each search starting after the previous one, until a step yields a result.
    suspend fun loadWithRetry(
        loader: Loader,
        request: Request,
        options: Options
    ): LoadResult {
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
