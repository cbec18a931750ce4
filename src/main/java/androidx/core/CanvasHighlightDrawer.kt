/*
 * Draws one puzzle piece by clipping the bitmap to the piece's split path inside an offscreen
 * layer. An unselected piece then gets a thin black outline on top.
 */
package androidx.core

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp

class CanvasHighlightDrawer(
    private val bitmapState: State<BitmapState>,
    private val viewModel: SplitPuzzleViewModel,
    private val index: Int,
    private val config: ImageConfig
) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        val bitmap = bitmapState.value.bitmap
        // Nothing is drawn, not even the outline, until there is a bitmap.
        if (bitmap != null) {
            // Clip the image to the piece's path: draw the path into a layer, then the image with SrcIn
            val nativeCanvas = canvas.drawContext.canvas.nativeCanvas
            // Null bounds make the layer cover the whole canvas. The returned save count is the
            // value restoreToCount uses below.
            val saveLayer = nativeCanvas.saveLayer(null, null)
            canvas.drawPath(
                viewModel.getSplitPath(index),
                Color.Gray
            )
            // SrcIn keeps the image only where the gray path already covered the layer, so only
            // the path's coverage matters, not its color. The full bitmap is scaled to the scaled
            // size.
            canvas.drawImage(
                image = bitmap,
                srcOffset = config.srcOffset,
                srcSize = viewModel.getBitmapSize().toIntSize(),
                dstSize = viewModel.getScaledBitmapSize().toIntSize(),
                blendMode = BlendMode.SrcIn
            )
            nativeCanvas.restoreToCount(saveLayer)
            if (!config.isSelected) {
                canvas.drawPath(
                    viewModel.getSplitPath(index),
                    Color.Black,
                    style = Stroke(width = with(canvas) { 1.dp.toPx() })
                )
            }
        }
    }
}
