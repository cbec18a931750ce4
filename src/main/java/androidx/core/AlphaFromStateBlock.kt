/*
 * Sets a graphics layer's alpha from a boolean state: fully opaque when true, half transparent
 * when false.
 */
package androidx.core

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class AlphaFromStateBlock(private val state: State<Boolean>) : Function1<GraphicsLayerScope, Unit> {
    override operator fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = if (state.value) 1.0f else 0.5f
    }
}
