package ui.main

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Copies a read-only float State's value onto a layer as uniform scale; this lambda cannot change
 * that value.
 */
class ScaleByValueLambda(private val scale: State<Float>) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.scaleX = scale.value
        graphicsLayer.scaleY = scale.value
    }
}
