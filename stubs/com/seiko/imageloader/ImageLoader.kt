// Stand-in for the image-loader core (io.github.qdsfdhvh:image-loader core is not served here; the
// served image-loader-android holds only its Compose part, whose LocalImageLoader needs this type).
// It loads a picture from a URL or a file path and decodes it; no caching.
package com.seiko.imageloader

import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

class ImageLoader

enum class Scale { FILL, FIT }

fun ContentScale.toScale(): Scale = if (this == ContentScale.Fit || this == ContentScale.Inside) Scale.FIT else Scale.FILL

class ImageRequest(val data: Any?, val scale: Scale)

class ImageRequestBuilder {
    private var data: Any? = null
    private var scale = Scale.FILL
    fun data(data: Any?) { this.data = data }
    fun scale(scale: Scale) { this.scale = scale }
    fun build() = ImageRequest(data, scale)
}

fun ImageRequest(block: ImageRequestBuilder.() -> Unit): ImageRequest = ImageRequestBuilder().apply(block).build()

sealed interface ImageAction

sealed interface ImageEvent : ImageAction {
    data object Start : ImageEvent
}

/** The loaded picture, or null when it could not be loaded. */
class ImageResult(val bitmap: ImageBitmap?) : ImageAction

private fun load(data: Any?): ImageBitmap? = runCatching {
    val source = data.toString()
    val bytes = if (source.startsWith("http")) URL(source).readBytes() else File(source).readBytes()
    BitmapFactory.decodeByteArray(bytes, 0, bytes.size).asImageBitmap()
}.getOrNull()

@Composable
fun rememberImageAction(request: ImageRequest): State<ImageAction> =
    produceState<ImageAction>(ImageEvent.Start, request) {
        value = ImageResult(withContext(Dispatchers.IO) { load(request.data) })
    }

@Composable
fun rememberImageActionPainter(action: ImageAction): Painter = remember(action) {
    (action as? ImageResult)?.bitmap?.let { BitmapPainter(it) } ?: ColorPainter(Color.Transparent)
}

@Composable
fun rememberImagePainter(url: String): Painter =
    rememberImageActionPainter(rememberImageAction(remember(url) { ImageRequest { data(url) } }).value)
