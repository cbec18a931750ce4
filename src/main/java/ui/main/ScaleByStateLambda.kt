/*
 * Copies a mutable float state's current value onto a graphics layer as equal horizontal and
 * vertical scale.
 */
package ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope

class ScaleByStateLambda(private val scale: MutableState<Float>) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.scaleX = scale.value
        graphicsLayer.scaleY = scale.value
    }
}
