/*
 * Scales and shifts a graphics layer from a scroll offset measured against the layer's own height.
 */
package ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope

class ShrinkOnScrollLambda(private val scrollOffset: MutableState<Float>) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Beyond the layer's height it stays full size and moves down by half the excess: offset
        // 500, height 300 gives translationY 100.
        if (scrollOffset.value > graphicsLayer.size.height) {
            graphicsLayer.translationY =
                (scrollOffset.value - graphicsLayer.size.height) / 2
            graphicsLayer.scaleY = 1f
            graphicsLayer.scaleX = 1f
        } else {
            graphicsLayer.translationY = 0f
            // Ratio of offset to height, at least 0.7.
            val scale = (scrollOffset.value / graphicsLayer.size.height).coerceAtLeast(0.7f)
            // Offset 150, height 300 gives ratio 0.5, raised to 0.7; offset 270 gives 0.9
            // unchanged.
            graphicsLayer.scaleX = scale
            graphicsLayer.scaleY = scale
        }
    }
}
