package ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.core.wc2

class ShrinkOnScrollLambda(private val scrollOffset: MutableState<Float>) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Past its own height the layer is unscaled and moves down half the overflow: offset 300,
        // height 200 gives 50.
        if (scrollOffset.value > graphicsLayer.size.height) {
            graphicsLayer.translationY =
                (scrollOffset.value - graphicsLayer.size.height) / 2
            graphicsLayer.scaleY = 1f
            graphicsLayer.scaleX = 1f
        } else {
            graphicsLayer.translationY = 0f
            // Ratio of offset to height goes to wc2.c with 0.7f.
            val scale = wc2.c(scrollOffset.value / graphicsLayer.size.height, 0.7f)
            graphicsLayer.scaleX = scale
            graphicsLayer.scaleY = scale
        }
    }
}
