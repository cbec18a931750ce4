/*
 * Image-loader interceptor that runs the rest of the chain and, when the chain gives back a
 * pending request instead of a finished result, asks the registered fetchers for decoded data. If
 * fetching throws, the request was served from the disk cache, and disk caching is on, the request
 * is rebuilt so the disk cache is not read. The rebuilt request then goes through the same path
 * again.
 */
package androidx.core

import com.seiko.imageloader.CachePolicy
import com.seiko.imageloader.Components
import com.seiko.imageloader.DataSource
import com.seiko.imageloader.DecodeResult
import com.seiko.imageloader.ImageRequest
import com.seiko.imageloader.ImageResult
import com.seiko.imageloader.Interceptor
import com.seiko.imageloader.Options
class ImageFetcher : Interceptor {
    override suspend fun intercept(attempt: Interceptor.Chain): ImageResult =
        fetchWithDiskFallback(attempt, attempt.getRequest())


    // Asks each fetcher in turn, starting after the last one tried, until one returns a result.
    suspend fun fetchWithBackoff(
        registry: Components,
        request: ImageResult.Request,
        options: Options
    ): DecodeResult {
        // A null fetch result moves on, and index + 1 makes the next search begin after the
        // fetcher just tried.
        var (fetcher, index) = registry.attempt(request, options, 0)
        while (true) {
            (fetcher.fetch())?.let { return it }
            val (nextFetcher, nextIndex) = registry.attempt(request, options, index + 1)
            fetcher = nextFetcher
            index = nextIndex
        }

    }


    // A failure on a disk-sourced result is retried once with the disk cache no longer read.
    suspend fun fetchWithDiskFallback(attempt: Interceptor.Chain, cache: ImageRequest): ImageResult {
        val options = attempt.getOptions()
        val primary = attempt.proceed(cache)
        // Any result that is not a pending request is returned unchanged.
        if (primary !is ImageResult.Request) return primary
        val result = runCatching { fetchWithBackoff(attempt.getComponents(), primary, options) }
        val t = result.exceptionOrNull() ?: return result.getOrThrow().toResult()
        // A failure whose data did not come from the disk, or that occurs with disk caching off,
        // ends as an error carrying the thrown cause.
        if (options.isDiskCacheEnabled().not() ||
            primary.dataSource != (DataSource.Disk)
        ) {
            return ImageResult.Error(throwable = t)
        }
        val cacheWithoutDisk = ImageRequest(cache) {
            options {
                enabled(false)
                cacheMode(
                    when (options.cacheMode) {
                        // Modes that read the disk become write-only so the retry skips the cached
                        // copy, and every other mode is kept as it is.
                        CachePolicy.ENABLED, CachePolicy.READ_ONLY -> CachePolicy.WRITE_ONLY
                        else -> options.cacheMode
                    }
                )
            }
        }
        return fetchWithDiskFallback(attempt, cacheWithoutDisk)
    }
}
