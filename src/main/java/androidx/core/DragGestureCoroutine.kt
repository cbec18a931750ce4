package androidx.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

/**
 * Wires the drag gesture to handleRectangleDrop, findPieceNear and handleTapRelease. The three
 * callbacks share the state fields passed in here.
 */
class DragGestureCoroutine(
    private val dragAnim: Animatable<Offset, AnimationVector2D>,
    private val dragState: State<BitmapState>,
    private val viewModel: SplitPuzzleViewModel,
    private val dragOffset: MutableState<Int>,
    private val scope: CoroutineScope,
    private val dragIndex: MutableState<Int>,
    private val rectAnim: Animatable<Float, AnimationVector1D>,
    private val hintIndex: MutableState<Int>,
    private val pieceIndex: MutableState<Int>,
    private val slotOffset: MutableState<Offset>,
    private val tapIndex: MutableState<Boolean>,
    private val flagState: MutableState<Int>,
    private val slotAnim: Animatable<Float, AnimationVector1D>,
    private val indexState: MutableState<Int>,
    private val tailAnim: Animatable<Offset, AnimationVector2D>
) {
    suspend operator fun invoke(pointerScope: PointerInputScope) {
        // This check runs once, when the gesture block starts. While dragAnim is running, no drag
        // detector is installed for this run at all.
        if (dragAnim.isRunning) return

        // Each onDrag adds its delta to slotOffset before findPieceNear, so that always receives the
        // running total since drag start. That total is combined with dragIndex, not the single
        // frame's delta.
        pointerScope.detectDragGestures(
            onDragStart = { offset ->
                handleRectangleDrop(
                    dragState,
                    viewModel,
                    dragOffset,
                    scope,
                    dragIndex,
                    rectAnim,
                    hintIndex,
                    pieceIndex,
                    slotOffset,
                    tapIndex,
                    flagState,
                    slotAnim,
                    indexState,
                    offset
                )
            },
            onDrag = { changeEvent, dragDelta ->
                // Move the dragged position and look up the piece under it
                slotOffset.value += dragDelta
                dragOffset.value = viewModel.findPieceNear(
                    slotOffset.value,
                    dragIndex.value
                )
            },
            onDragEnd = {
                handleTapRelease(
                    dragOffset,
                    dragIndex,
                    scope,
                    slotOffset,
                    tapIndex,
                    dragState,
                    viewModel,
                    flagState,
                    slotAnim,
                    pieceIndex,
                    tailAnim,
                    hintIndex,
                    dragAnim
                )
            }
        )
    }
}
