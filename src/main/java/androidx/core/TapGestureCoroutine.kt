package androidx.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.core.AnimationMode as cs0
import androidx.core.SplitPuzzleViewModel as es0
import androidx.core.animateRectangleSnap as p
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TapGestureCoroutine(
    private val viewModel: es0,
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
     * The tap detector is installed only if E0 equals cs0.Default when this runs. In any other
     * state the call returns at once and no taps are listened for.
     */
    suspend operator fun invoke(pointerScope: PointerInputScope) {
        if (viewModel.pageState.value == cs0.Default) {
            pointerScope.detectTapGestures(
                onTap = { offset ->
                    // Taps are only handled while no piece is selected
                    if (firstIndex.value == -1 && secondIndex.value == -1) {
                        // onTap is a plain callback, so p runs in its own coroutine in scope. The
                        // -1 check happens at tap time, so quick repeated taps can each launch p
                        // before p changes either index.
                        scope.launch {
                            p(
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
