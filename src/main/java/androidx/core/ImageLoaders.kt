/*
 * Builds the app's image loader from a disk-cached interceptor chain, a set of fetchers and
 * decoders, and an engine that runs each request through them.
 */
package androidx.core

import android.content.Context
import com.seiko.imageloader.BitmapDecoderFactory
import com.seiko.imageloader.Components
import com.seiko.imageloader.DiskCacheBuilder
import com.seiko.imageloader.ImageLoader
import com.seiko.imageloader.ImageLoaderConfig
import com.seiko.imageloader.ImageLoaderEngine
import com.seiko.imageloader.Interceptor
import com.seiko.imageloader.Logger
import com.seiko.imageloader.Options
import com.seiko.imageloader.uriFetcher
import kotlinx.coroutines.flow.FlowCollector
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import unnamed.AppContextHolder
import java.io.File

/** The image loader the app provides to its screens; its pictures are cached on disk in the app's cache folder. */
fun generateImageLoader(): ImageLoader =
    AppContextHolder.instance.context.let { context -> generateImageLoader(context) { File(context.cacheDir, "image_cache") } }

/**
 * Every request runs through one interceptor chain: the data mapped to a URI, the memory cache of
 * decoded bitmaps, the decoder, the disk cache of fetched files, and the fetch itself.
 */
fun generateImageLoader(context: Context?, cacheDir: () -> File): ImageLoader {
    // The cacheDir lambda is called inside the disk cache factory, so the folder is resolved when
    // the cache is built, not here.
    val interceptors = CacheConfigBuilder().apply {
        addSizedMapping(IdentityHashFunction.instance, BitmapSizeFunction.instance) { _: Any? -> }
        setCacheFactory(FileSystem.SYSTEM) { builder: Any? -> (builder as DiskCacheBuilder).directory(cacheDir().toOkioPath()) }
    }.build()
    // Strings and URIs are fetched; bitmaps and SVG are decoded.
    val components = Components(listOf(StringDataFetcher()), listOf(::uriFetcher), listOf(BitmapDecoderFactory, SvgFetcher.Factory(null)))
    @Suppress("UNCHECKED_CAST")
    val engine = ImageLoaderEngine(interceptors.getAllInterceptors() as List<Interceptor>)
    val config = ImageLoaderConfig(Logger(), Options(context = context), components, engine)
    // Each request gets a fresh chain whose collector ignores everything sent to it, so the loader
    // returns only what proceed returns.
    return ImageLoader { request ->
        val chain: Interceptor.Chain = RequestChain(request, config, FlowCollector<Any?> {})
        chain.proceed(request)
    }
}
