package androidx.core

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp

class CanvasHighlightDrawer(
    private val bitmapState: State<fs0>,
    private val viewModel: es0,
    private val index: Int,
    private val config: w01
) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        val bitmap = bitmapState.value.d()
        // Nothing is drawn, not even the outline, until d() returns a bitmap.
        if (bitmap != null) {
            // Clip the image to the piece's path: draw the path into a layer, then the image with SrcIn
            val nativeCanvas = canvas.drawContext.canvas.nativeCanvas
            // Null bounds give a layer the size of the canvas. SrcIn keeps image pixels only where
            // the path was drawn, so only the path's coverage matters, not its gray color.
            val saveLayer = nativeCanvas.saveLayer(null, null)
            canvas.drawPath(
                viewModel.L0(index),
                Color.Gray
            )
            canvas.drawImage(
                image = bitmap,
                srcOffset = config.e(),
                srcSize = c(viewModel.I0()),
                dstSize = c(viewModel.H0()),
                blendMode = BlendMode.SrcIn
            )
            // The layer must be restored before the outline is drawn, or the stroke would also be
            // clipped by SrcIn.
            nativeCanvas.restoreToCount(saveLayer)
            if (!config.f()) {
                canvas.drawPath(
                    viewModel.L0(index),
                    Color.Black,
                    style = Stroke(width = with(canvas) { 1.dp.toPx() })
                )
            }
        }
    }
}
