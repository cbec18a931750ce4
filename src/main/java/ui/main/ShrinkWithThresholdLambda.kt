/*
 * Scales a graphics layer from a scroll offset against its height, moving it up past that height,
 * and writes the scale into shared state when it is reset to 1 or held at the 0.8 floor.
 */
package ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope

class ShrinkWithThresholdLambda(
    private val scrollOffset: MutableState<Float>,
    private val scale: MutableState<Float>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Offset above height: full size, shifted up by half the excess (offset 500, height 300
        // gives −100), and the shared scale reset to 1.
        if (scrollOffset.value > graphicsLayer.size.height) {
            graphicsLayer.translationY =
                -(scrollOffset.value - graphicsLayer.size.height) / 2
            graphicsLayer.scaleY = 1f
            graphicsLayer.scaleX = 1f
            scale.value = 1f
        } else {
            graphicsLayer.translationY = 0f
            val scale =
                (scrollOffset.value / graphicsLayer.size.height)
            // Ratios of 0.8 or more scale the layer directly without updating shared state; offset
            // 240 on height 300 gives exactly 0.8.
            if (scale >= 0.8f) {
                graphicsLayer.scaleX = scale
                graphicsLayer.scaleY = scale
            } else {
                graphicsLayer.scaleX = 0.8f
                graphicsLayer.scaleY = 0.8f
                // Only the floor case writes 0.8 to shared state; this.scale names the field, not
                // the local ratio.
                this.scale.value = 0.8f
            }

        }
    }
}
