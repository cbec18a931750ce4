/*
 * Shifts a graphics layer 4 dp up and 6 dp right, converting dp to pixels with the layer's own
 * density.
 */
package ui.main

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

object BadgeOffsetLambda : (GraphicsLayerScope) -> Unit {
    override fun invoke(it: GraphicsLayerScope) {
        it.translationY = with(it) { (-4).dp.toPx() }
        it.translationX = with(it) { 6.dp.toPx() }
    }
}
