package androidx.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Adapts IndexOffsetAnimator.animate (the shake) to a suspend (CoroutineScope) -> Unit, so it can be passed as a coroutine block. index
 * is fixed per instance.
 */
class SwipeStateAnimation(
    private val index: Int,
    private val state: MutableState<Int>,
    private val animatable: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        IndexOffsetAnimator.animate(state, index, animatable)
    }
}
