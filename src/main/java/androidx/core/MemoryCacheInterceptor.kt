/*
 * Serves image requests from an in-memory cache and stores freshly loaded results in it, as one
 * interceptor in an image-loading chain. intercept builds a memory cache key, tries
 * readFromMemoryCache, and on a miss lets the rest of the chain load the image, then calls
 * writeToMemoryCache. Both cache steps follow the request's memory cache policy and convert values
 * through the two mapping functions given to the constructor. Failures in either step are logged,
 * not thrown.
 */
package androidx.core

import com.seiko.imageloader.CacheKeys
import com.seiko.imageloader.FetchStage
import com.seiko.imageloader.ImageResult
import com.seiko.imageloader.LogUtils
import com.seiko.imageloader.MemoryCache
import com.seiko.imageloader.Options
import com.seiko.imageloader.Interceptor
import kotlin.jvm.internal.Lambda
class MemoryCacheInterceptor(
    memoryCache: Function0<MemoryCache>,
    private val mapToMemoryValue: Function1<ImageResult, Any?>,
    private val mapToImageResult: Function1<Any, ImageResult>
) : Interceptor {

    /**
     * The cache provider runs only on the first access of memoryCache, and its result is reused
     * for every later request.
     */
    private val memoryCacheLazy = lazy(memoryCache)
    val memoryCache by memoryCacheLazy

    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val request = chain.getRequest()
        val options = chain.getOptions()
        val logMemCache = chain.getLogger()
        // A null key means the request can't be cached in memory, so the chain proceeds without
        // this interceptor entering the memory cache stage.
        val key =
            chain.getComponents().key(request.getData(), options, CacheKeys.CacheType.Memory)
                ?: return chain.proceed(request)
        // An exception while reading is logged and then handled the same as a miss.
        val cachedResult =
            runCatching { this.readFromMemoryCache(options, key) }.onFailure {
                LogUtils.error(
                    logMemCache,
                    "MemoryCacheInterceptor",
                    request.getData(),
                    it,
                    MemoryCacheInterceptor.ReadMemoryCacheErrorMessage
                )
            }.getOrNull()
        // Entered after the lookup on both a hit and a miss, before any result is returned.
        chain.enterStage(FetchStage.MemoryCache)
        if (cachedResult != null) {
            LogUtils.debug(
                logMemCache,
                "MemoryCacheInterceptor",
                request.getData(),
                MemoryCacheInterceptor.ReadMemoryCacheMessage
            )
            return cachedResult
        } else {
            val result = chain.proceed(request)
            val writeResult =
                runCatching { this.writeToMemoryCache(options, key, result) }
                    .onFailure {
                        LogUtils.error(
                            logMemCache,
                            "MemoryCacheInterceptor",
                            request.getData(),
                            it,
                            MemoryCacheInterceptor.WriteMemoryCacheErrorMessage
                        )
                    }.getOrNull()
            // writeResult is true only when writing is enabled and mapToMemoryValue gave a
            // non-null value; false or a failed write only skips this debug log, and the loaded
            // result is returned either way.
            if (writeResult == true) {
                LogUtils.debug(
                    logMemCache,
                    "MemoryCacheInterceptor",
                    request.getData(),
                    MemoryCacheInterceptor.WriteMemoryCacheMessage
                )
            }
            return result
        }
    }

    fun readFromMemoryCache(options: Options, key: String): ImageResult? {
        return if (options.getMemoryCachePolicy().readEnabled()) this.memoryCache.get(key)?.let {
            this.mapToImageResult.invoke(
                it
            )
        } else null

    }

    fun writeToMemoryCache(
        options: Options,
        key: String,
        result: ImageResult
    ): Boolean {
        if (!options.getMemoryCachePolicy().writeEnabled()) {
            return false
        } else {
            // A null mapped value leaves the cache untouched and makes the method return false.
            return this.mapToMemoryValue.invoke(result)?.let { value ->

                this.memoryCache.set(key, value)
                true
            } ?: false
        }
    }

    /**
     * These singletons are passed to LogUtils as Function0 message suppliers.
     */
    object ReadMemoryCacheMessage : Lambda<String>(0), Function0<String> {
        override fun invoke(): String {
            return "read memory cache."
        }
    }

    object ReadMemoryCacheErrorMessage : Lambda<String>(0), Function0<String> {
        override fun invoke(): String {
            return "read memory cache error:"
        }
    }

    object WriteMemoryCacheMessage : Lambda<String>(0), Function0<String> {
        override fun invoke(): String {
            return "write memory cache."
        }
    }

    object WriteMemoryCacheErrorMessage : Lambda<String>(0), Function0<String> {
        override fun invoke(): String {
            return "write memory cache error:"
        }
    }
}
