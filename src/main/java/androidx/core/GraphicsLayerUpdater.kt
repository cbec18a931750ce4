/*
 * Sets the translation, scale and rotation of one piece's graphics layer from shared index states
 * and animations. Each property is touched only when this piece is the one its index state names.
 */
package androidx.core

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerUpdater(
    private val pieceIndex: MutableState<Int>,
    private val index: Int,
    private val slotIndex: MutableState<Int>,
    private val hintIndex: MutableState<Int>,
    private val startOffset: Animatable<Offset, *>,
    private val endOffset: MutableState<Offset>,
    private val offsetDelta: Animatable<Offset, *>,
    private val scaleIndex: MutableState<Int>,
    private val scaleValue: Animatable<Float, *>,
    private val isScaled: State<Boolean>,
    private val scaledValue: State<Float>,
    private val rotationIndex: MutableState<Int>,
    private val rotationValue: Animatable<Float, *>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        if (pieceIndex.value == index || slotIndex.value == index || hintIndex.value == index) {
            // slotIndex wins over hintIndex. A hint piece adds offsetDelta to endOffset, so
            // endOffset (10, 0) plus a delta of (5, -2) gives (15, -2). A piece that matches only
            // pieceIndex uses endOffset alone.
            graphicsLayer.translationX = if (index == slotIndex.value) {
                startOffset.value.x
            } else if (index == hintIndex.value) {
                endOffset.value.x + offsetDelta.value.x
            } else {
                endOffset.value.x
            }
            graphicsLayer.translationY = if (index == slotIndex.value) {
                startOffset.value.y
            } else if (index == hintIndex.value) {
                endOffset.value.y + offsetDelta.value.y
            } else {
                endOffset.value.y
            }
        }
        // This runs before the isScaled check, so its scale only holds while isScaled is false.
        if (scaleIndex.value == index) {
            graphicsLayer.scaleX = scaleValue.value
            graphicsLayer.scaleY = scaleValue.value
        }
        // This check ignores index, so while isScaled is true every piece takes scaledValue, which
        // overrides the per-piece scale set just above.
        if (isScaled.value) {
            graphicsLayer.scaleX = scaledValue.value
            graphicsLayer.scaleY = scaledValue.value
        }
        if (rotationIndex.value == index) {
            graphicsLayer.rotationZ = rotationValue.value
        }
    }
}
