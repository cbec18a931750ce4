package androidx.core

import com.seiko.imageloader.CachePolicy as CacheMode
import com.seiko.imageloader.Components as FetcherRegistry
import com.seiko.imageloader.DataSource
import com.seiko.imageloader.DecodeResult as FetchResult
import com.seiko.imageloader.ImageRequest
import com.seiko.imageloader.ImageRequest as CacheLayer
import com.seiko.imageloader.ImageResult as Requests
import com.seiko.imageloader.Interceptor as CoreRetry
import com.seiko.imageloader.Options
class ImageFetcher : CoreRetry {
    override suspend fun intercept(attempt: CoreRetry.Chain): Requests =
        fetchWithDiskFallback(attempt, attempt.getRequest())


    // Asks each fetcher in turn, starting after the last one tried, until one returns a result.
    suspend fun fetchWithBackoff(
        registry: FetcherRegistry,
        request: Requests.Request,
        options: Options
    ): FetchResult {
        // The loop has no other exit: it ends only when a fetcher returns a non-null result or a
        // call throws.
        var (fetcher, index) = registry.attempt(request, options, 0)
        while (true) {
            (fetcher.fetch())?.let { return it }
            // Resumes the search after the fetcher that just returned null, so that fetcher is not
            // asked again.
            val (nextFetcher, nextIndex) = registry.attempt(request, options, index + 1)
            fetcher = nextFetcher
            index = nextIndex
        }

    }


    // A failure on a disk-sourced result is retried once with the disk cache no longer read.
    suspend fun fetchWithDiskFallback(attempt: CoreRetry.Chain, cache: CacheLayer): Requests {
        val options = attempt.getOptions()
        val primary = attempt.proceed(cache)
        // Anything other than a Request is returned as it is, without asking any fetcher.
        if (primary !is Requests.Request) return primary
        val result = runCatching { fetchWithBackoff(attempt.getComponents(), primary, options) }
        val t = result.exceptionOrNull() ?: return result.getOrThrow().toResult()
        // Only a failure on a disk-sourced result with disk cache enabled is retried; every other
        // failure becomes an Error.
        if (options.isDiskCacheEnabled().not() ||
            primary.dataSource != (DataSource.Disk)
        ) {
            return Requests.Error(throwable = t)
        }
        val cacheWithoutDisk = ImageRequest(cache) {
            options {
                enabled(false)
                cacheMode(
                    when (options.cacheMode) {
                        // ENABLED and READ_ONLY become WRITE_ONLY, so the retry skips disk reads
                        // but still writes; other modes are kept.
                        CacheMode.ENABLED, CacheMode.READ_ONLY -> CacheMode.WRITE_ONLY
                        else -> options.cacheMode
                    }
                )
            }
        }
        return fetchWithDiskFallback(attempt, cacheWithoutDisk)
    }
}
