// Stand-in for image-loader's SVGPainter (its svg module is not served here) and the SVG document it
// draws: the document keeps its text; the painter has no intrinsic size and draws nothing.
package com.seiko.imageloader.util

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Density
import java.io.InputStream

class SvgDocument(val text: String) {
    companion object {
        fun fromInputStream(input: InputStream): SvgDocument? = SvgDocument(input.bufferedReader().use { it.readText() })
    }
}

class SVGPainter(val document: SvgDocument, val density: Density, val requestSize: Size) : Painter() {
    override val intrinsicSize: Size get() = Size.Unspecified
    override fun DrawScope.onDraw() {}
}
