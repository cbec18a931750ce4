// Stand-in for the image-loader core (io.github.qdsfdhvh:image-loader core is not served here; the
// served image-loader-android holds only its Compose part, whose LocalImageLoader needs this type).
// The loader runs each request through the interceptor chain the app builds (memory cache, decode,
// disk cache, fetch); here are the types that chain and its interceptors call.
package com.seiko.imageloader

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.BufferedSource
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path
import okio.source
import java.io.InputStream

/** Runs a request through the app's pipeline ([execute] is the chain's entry). */
class ImageLoader(private val engine: suspend (ImageRequest) -> ImageResult) {
    suspend fun execute(request: ImageRequest): ImageResult = engine(request)
}

enum class Scale { FILL, FIT }

fun ContentScale.toScale(): Scale = if (this == ContentScale.Fit || this == ContentScale.Inside) Scale.FIT else Scale.FILL

class ImageRequest(@get:JvmName("data") val data: Any?, val scale: Scale, val optionsBuilders: List<(OptionsBuilder) -> Unit> = emptyList()) {
    fun getData(): Any? = data
    /** The data the fetchers take. */
    val source: Any? get() = data
    /** The data the caches key on. */
    val key: Any? get() = data
    /** Components of this request's own, none here. */
    val requestOptions: Components? get() = null
    /** Interceptors of this request's own, none here. */
    val transformations: List<Interceptor>? get() = null
}

class ImageRequestBuilder(request: ImageRequest? = null) {
    private var data: Any? = request?.data
    private var scale = request?.scale ?: Scale.FILL
    private val optionsBuilders = request?.optionsBuilders.orEmpty().toMutableList()
    fun data(data: Any?) { this.data = data }
    fun scale(scale: Scale) { this.scale = scale }
    fun options(block: OptionsBuilder.() -> Unit) { optionsBuilders += { it.block() } }
    fun build() = ImageRequest(data, scale, optionsBuilders.toList())
}

fun ImageRequest(block: ImageRequestBuilder.() -> Unit): ImageRequest = ImageRequestBuilder().apply(block).build()

/** A copy of [request] changed by [block]. */
fun ImageRequest(request: ImageRequest, block: ImageRequestBuilder.() -> Unit): ImageRequest =
    ImageRequestBuilder(request).apply(block).build()

enum class CachePolicy {
    ENABLED, READ_ONLY, WRITE_ONLY, DISABLED;

    fun readEnabled() = this == ENABLED || this == READ_ONLY
    fun writeEnabled() = this == ENABLED || this == WRITE_ONLY
}

/** Per-request options: cache policies, and whether a failed decode of a disk-cached source is retried from the network. */
class Options(
    @get:JvmName("memoryCachePolicy") val memoryCachePolicy: CachePolicy = CachePolicy.ENABLED,
    val cacheMode: CachePolicy = CachePolicy.ENABLED,
    val retryIfDiskDecodeError: Boolean = true,
    private val context: Context? = null,
) {
    val androidContext: Context get() = context ?: throw IllegalStateException("No Android context in the options")

    fun getMemoryCachePolicy() = memoryCachePolicy
    /** The disk cache's policy. */
    fun cachePolicy() = cacheMode
    fun isDiskCacheEnabled() = retryIfDiskDecodeError
    val sizeResolver: SizeResolver get() = SizeResolver
}

class OptionsBuilder(from: Options) {
    private var memoryCachePolicy = from.memoryCachePolicy
    private var cacheMode = from.cacheMode
    private var retry = from.retryIfDiskDecodeError
    private val context = runCatching { from.androidContext }.getOrNull()
    /** Whether a failed decode of a disk-cached source is retried. */
    fun enabled(retryIfDiskDecodeError: Boolean) { retry = retryIfDiskDecodeError }
    fun cacheMode(policy: CachePolicy) { cacheMode = policy }
    fun build() = Options(memoryCachePolicy, cacheMode, retry, context)
}

/** The size a vector picture is drawn at: here its own size. */
object SizeResolver {
    fun resolve(density: Density): androidx.compose.ui.geometry.Size = androidx.compose.ui.geometry.Size.Unspecified
}

sealed interface ImageAction

sealed interface ImageEvent : ImageAction {
    data object Start : ImageEvent
}

enum class DataSource { Memory, Disk, Engine }

/** What the pipeline answers: a decoded bitmap, a painter, a fetched source not yet decoded, or an error. */
sealed interface ImageResult : ImageAction {
    class OfBitmap(val bitmap: Bitmap) : ImageResult {
        fun a(): Bitmap = bitmap
    }

    class OfPainter(val painter: Painter) : ImageResult

    class Request(val source: BufferedSource, val dataSource: DataSource, val extra: Map<String, Any?> = emptyMap()) : ImageResult {
        val resource: BufferedSource get() = source
    }

    class Error(val throwable: Throwable) : ImageResult
}

/** One step of the pipeline. */
interface Interceptor {
    suspend fun intercept(chain: Chain): ImageResult

    interface Chain {
        fun getRequest(): ImageRequest
        fun getOptions(): Options
        fun getLogger(): Logger
        fun getComponents(): Components
        /** Tells that the request has reached [stage]. */
        fun enterStage(stage: FetchStage)
        suspend fun proceed(request: ImageRequest): ImageResult
        /** Sends [result] to whoever collects the request's actions. */
        suspend fun collectResult(result: ImageAction): Any?
    }
}

/** What a fetcher answers: the bytes of the picture. */
class FetchResult(val source: BufferedSource, val dataSource: DataSource = DataSource.Engine)

interface Fetcher {
    fun execute(): FetchResult?
}

/** What a decoder answers. */
sealed interface DecodeResult {
    class OfBitmap(val bitmap: Bitmap) : DecodeResult
    class SourceResult(val painter: Painter) : DecodeResult

    fun toResult(): ImageResult = when (this) {
        is OfBitmap -> ImageResult.OfBitmap(bitmap)
        is SourceResult -> ImageResult.OfPainter(painter)
    }
}

interface Decoder {
    suspend fun fetch(): DecodeResult?

    interface Factory {
        suspend fun create(request: ImageResult.Request, options: Options): Decoder?
    }
}

/** A fetched result as the chain answers it. */
fun unwrap(result: FetchResult): ImageResult = ImageResult.Request(result.source, result.dataSource)

/** Maps request data (a string) to what the fetchers take. */
interface Mapper {
    fun map(data: Any, options: Options): Any?
}

class Uri private constructor(private val value: String) {
    override fun toString() = value

    companion object {
        fun parse(value: String) = Uri(value)
    }
}

/**
 * The fetchers, decoders and mappers a loader uses; [attempt] answers the first one from index on that
 * takes the data, with its index, and throws when none does.
 */
class Components(
    private val mappers: List<Mapper>,
    private val fetchers: List<(Any, Options) -> Fetcher?>,
    private val decoders: List<Decoder.Factory>,
) {
    fun mergeWith(other: Components) = Components(mappers + other.mappers, fetchers + other.fetchers, decoders + other.decoders)

    /** The key a cache stores the data under. */
    fun key(data: Any?, options: Options, type: CacheKeys.CacheType): String? = data?.toString()

    fun map(data: Any, options: Options): Any = mappers.firstNotNullOfOrNull { it.map(data, options) } ?: data

    fun attempt(data: Any?, options: Options, index: Int): Pair<Fetcher, Int> {
        for (i in index until fetchers.size) fetchers[i](data ?: break, options)?.let { return it to i }
        throw IllegalStateException("No fetcher for $data")
    }

    suspend fun attempt(request: ImageResult.Request, options: Options, index: Int): Pair<Decoder, Int> {
        for (i in index until decoders.size) decoders[i].create(request, options)?.let { return it to i }
        throw IllegalStateException("No decoder for ${request.dataSource} source")
    }
}

/** Keys of the caches. */
object CacheKeys {
    enum class CacheType { Memory, Disk }
}

enum class FetchStage { MemoryCache, Network }

class Logger

object LogUtils {
    fun error(logger: Logger, tag: String, data: Any?, throwable: Throwable, message: () -> String) {
        android.util.Log.w(tag, "${message()} $data", throwable)
    }

    fun debug(logger: Logger, tag: String, data: Any?, message: () -> String) {
        android.util.Log.d(tag, "${message()} $data")
    }
}

fun error(logger: Logger, tag: String, data: Any?, throwable: Throwable, message: () -> String) =
    LogUtils.error(logger, tag, data, throwable, message)

fun debug(logger: Logger, tag: String, data: Any?, message: () -> String) = LogUtils.debug(logger, tag, data, message)

/** The memory cache: bitmaps by key, the least recently used dropped past [maxSize] (sized by [valueSize]). */
class MemoryCache(private val maxSize: Int, private val valueSize: (Any) -> Int) {
    private val map = LinkedHashMap<String, Any>(16, 0.75f, true)
    private var size = 0

    @Synchronized
    fun get(key: String): Any? = map[key]

    @Synchronized
    fun set(key: String, value: Any) {
        map.put(key, value)?.let { size -= valueSize(it) }
        size += valueSize(value)
        val it = map.entries.iterator()
        while (size > maxSize && it.hasNext()) {
            size -= valueSize(it.next().value)
            it.remove()
        }
    }
}

class MemoryCacheBuilder {
    var maxSize = 32 * 1024 * 1024
    fun maxSizeBytes(bytes: Int) { maxSize = bytes }
}

fun MemoryCache(valueHashProvider: (Bitmap) -> Int, valueSizeProvider: (Bitmap) -> Int, block: (MemoryCacheBuilder) -> Unit): MemoryCache =
    MemoryCache(MemoryCacheBuilder().also { block(it) }.maxSize) { valueSizeProvider(it as Bitmap) }

/** Wraps a memory cache with its mappings to and from an image result. */
class MemoryCacheWrapper(
    val block: () -> MemoryCache,
    val mapToMemoryValue: (ImageResult) -> Any?,
    val mapToImageResult: (Any) -> ImageResult,
) {
    fun asInterceptor(): Interceptor = androidx.core.MemoryCacheInterceptor(block, mapToMemoryValue, mapToImageResult)
}

/** The disk cache: one file per key under [directory]. */
class DiskCache(private val fileSystem: FileSystem, private val directory: Path) {
    fun fileSystem() = fileSystem

    private fun file(key: String) = directory / key.encodeUtf8().md5().hex()

    fun get(key: String): Snapshot? = file(key).takeIf { fileSystem.exists(it) }?.let { Snapshot(it) }

    fun edit(key: String): Editor? = Editor(file(key))

    inner class Snapshot(val data: Path) {
        fun toEditor(): Editor = Editor(data)
        fun closeQuietly() {}
    }

    inner class Editor(private val target: Path) {
        val data: Path = target.parent!! / (target.name + ".tmp")

        init {
            fileSystem.createDirectories(directory)
        }

        fun commit(): Snapshot {
            fileSystem.atomicMove(data, target)
            return Snapshot(target)
        }

        fun abortQuietly() {
            runCatching { fileSystem.delete(data) }
        }
    }
}

class DiskCacheBuilder {
    var directory: Path? = null
    fun directory(path: Path) { directory = path }
}

fun DiskCache(fileSystem: FileSystem, block: (DiskCacheBuilder) -> Unit): DiskCache =
    DiskCache(fileSystem, DiskCacheBuilder().also { block(it) }.directory!!)

fun java.io.Closeable.closeQuietly() {
    runCatching { close() }
}

/** True when the source starts like an SVG document. */
fun BufferedSource.isSvgUrl(): Boolean = runCatching {
    val head = peek().readUtf8(minOf(256L, peek().let { it.request(256); it.buffer.size }))
    head.contains("<svg")
}.getOrDefault(false)

@Composable
fun rememberImageAction(request: ImageRequest): State<ImageAction> {
    val loader = LocalImageLoader.current
    return produceState<ImageAction>(ImageEvent.Start, request) {
        value = withContext(Dispatchers.IO) { loader.execute(request) }
    }
}

@Composable
fun rememberImageActionPainter(action: ImageAction): Painter = remember(action) {
    when (action) {
        is ImageResult.OfBitmap -> BitmapPainter(action.bitmap.asImageBitmap())
        is ImageResult.OfPainter -> action.painter
        else -> ColorPainter(Color.Transparent)
    }
}

@Composable
fun rememberImagePainter(url: String): Painter =
    rememberImageActionPainter(rememberImageAction(remember(url) { ImageRequest { data(url) } }).value)

/** The interceptors a loader runs, in order. */
class ImageLoaderEngine(val transformations: List<Interceptor>)

/** A loader's configuration: its logger, default options, components and engine. */
class ImageLoaderConfig(
    private val logger: Logger,
    private val options: Options,
    private val components: Components,
    private val engine: ImageLoaderEngine,
) {
    fun getDefaultSource() = logger
    fun getDefaultOptions() = options
    fun getDefaultRequestOptions() = components
    fun getRegistry() = engine
}

/** Builds options from [from], changed by [block]. */
fun Options(from: Options, block: (OptionsBuilder) -> Unit): Options = OptionsBuilder(from).also { block(it) }.build()

/** Maps the request's data with the components' mappers before the rest of the chain. */
class MappedInterceptor : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val request = chain.getRequest()
        val data = request.data ?: return chain.proceed(request)
        val mapped = chain.getComponents().map(data, chain.getOptions())
        return chain.proceed(if (mapped == data) request else ImageRequest(mapped, request.scale, request.optionsBuilders))
    }
}

/** Fetches a URL (http or https) or a file path. */
fun uriFetcher(data: Any, options: Options): Fetcher? {
    val value = (data as? Uri ?: data as? String ?: return null).toString()
    return object : Fetcher {
        override fun execute(): FetchResult {
            val stream: InputStream = if (value.startsWith("http")) java.net.URL(value).openStream() else java.io.File(value).inputStream()
            return FetchResult(okio.Buffer().apply { stream.use { writeAll(it.source()) } })
        }
    }
}

/** Decodes a fetched source with BitmapFactory. */
object BitmapDecoderFactory : Decoder.Factory {
    override suspend fun create(request: ImageResult.Request, options: Options): Decoder = object : Decoder {
        override suspend fun fetch(): DecodeResult {
            val bytes = request.source.use { it.readByteArray() }
            val bitmap = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                ?: throw java.io.IOException("Not a picture (${bytes.size} bytes)")
            return DecodeResult.OfBitmap(bitmap)
        }
    }
}
