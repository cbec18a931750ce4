/*
 * Writes into shared state the pixel offset that vertically centres a measured item within the
 * box's maximum height.
 */
package ui.main

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

class CenterOffsetLambda(
    private val offset: MutableState<Float>,
    private val density: Density,
    private val scope: BoxWithConstraintsScope
) : (IntSize) -> Unit {

    override fun invoke(size: IntSize) {
        // Item 200 px at density 2 is 100 dp; a 300 dp box gives 200 dp = 400 px, halved to 200
        // px. A taller item gives a negative offset.
        offset.value = with(density) { (scope.maxHeight - size.height.toDp()).toPx() } / 2
    }
}
