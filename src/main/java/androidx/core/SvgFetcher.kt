/*
 * Lets the image loader decode SVG resources. The Factory accepts only requests that look like SVG
 * and builds a decoder, which parses the resource stream and wraps the document in a painter sized
 * by the options' size resolver at the given density.
 */
package androidx.core

import androidx.compose.ui.unit.Density
import com.seiko.imageloader.util.SVGPainter
import com.seiko.imageloader.DecodeResult
import com.seiko.imageloader.Decoder
import com.seiko.imageloader.ImageResult.Request
import com.seiko.imageloader.Options
import com.seiko.imageloader.isSvgUrl
import com.seiko.imageloader.util.SvgDocument

internal class SvgFetcher(
    private val source: Request,
    private val density: Density,
    private val context: Options
) : Decoder {
    override suspend fun fetch(): DecodeResult {
        val source = SvgDocument.fromInputStream(this.source.resource.inputStream())
        val size = context.sizeResolver.resolve(density)
        return DecodeResult.SourceResult(
            SVGPainter(
                source!!,
                density,
                size
            )
        )
    }

    class Factory(private val density: Density?) : Decoder.Factory {
        override suspend fun create(
            request: Request,
            options: Options
        ): Decoder? {
            if (!canHandle(request)) return null;
            // Without a supplied density, one is built from the options' Android context.
            return SvgFetcher(request, density ?: Density(options.androidContext), options)
        }

        private fun canHandle(data: Request): Boolean {
            // Either an SVG MIME type in the extras or an SVG-looking resource URL is enough.
            return data.extra["KEY_MIME_TYPE"] == "image/svg+xml" ||
                    data.resource.isSvgUrl()
        }
    }

    companion object
}
