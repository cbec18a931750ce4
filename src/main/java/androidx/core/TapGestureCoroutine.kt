package androidx.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TapGestureCoroutine(
    private val viewModel: SplitPuzzleViewModel,
    private val firstIndex: MutableState<Int>,
    private val secondIndex: MutableState<Int>,
    private val scope: CoroutineScope,
    private val dragState: State<BitmapState>,
    private val dragAnim: Animatable<Float, AnimationVector1D>,
    private val hintIndex: MutableState<Int>,
    private val pieceIndex: MutableState<Int>,
    private val rectAnim: Animatable<Float, AnimationVector1D>,
    private val slotAnim: Animatable<Offset, AnimationVector2D>,
    private val tailAnim: Animatable<Offset, AnimationVector2D>
) {
    /**
     * The tap detector is installed only if pageState is AnimationMode.Default here. In any other
     * state the call returns at once and no taps are listened for.
     */
    suspend operator fun invoke(pointerScope: PointerInputScope) {
        if (viewModel.pageState.value == AnimationMode.Default) {
            pointerScope.detectTapGestures(
                onTap = { offset ->
                    // Taps are only handled while no piece is selected
                    if (firstIndex.value == -1 && secondIndex.value == -1) {
                        // onTap is a plain callback, so animateRectangleSnap runs in its own
                        // coroutine in scope. The -1 check happens at tap time, so quick repeated
                        // taps can each launch it before it changes either index.
                        scope.launch {
                            animateRectangleSnap(
                                viewModel,
                                dragState,
                                dragAnim,
                                hintIndex,
                                pieceIndex,
                                rectAnim,
                                scope,
                                firstIndex,
                                slotAnim,
                                secondIndex,
                                tailAnim,
                                offset
                            )
                        }
                    }
                }
            )
        }
    }
}
