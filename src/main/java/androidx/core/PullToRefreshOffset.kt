package androidx.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A utility class that controls the offset of a pull-to-refresh behavior.
 */
class PullToRefreshOffset {

    /**
     * Mutex ensuring that only one offset mutator is in flight at the same time
     */
    private val mutatorMutex = MutatorMutex()

    /**
     * Animatable for the offset animation
     */
    val offsetAnimatable = Animatable(0f, Float.VectorConverter)

    /**
     * State of the offset as flow
     */
    private val offsetStateFlow = MutableStateFlow(0f)

    /**
     * Fed only by setOffset; animating offsetAnimatable does not update this flow.
     */
    val offsetState: Flow<Float> = offsetStateFlow

    // Derived states for frequently checked offset conditions

    /**
     * State indicating whether the current offset is positive.
     *
     * This state is derived from [offsetAnimatable] and updates only when the
     * offset actually crosses the positive/zero boundary.
     */
    private val isPositiveState by derivedStateOf { offsetAnimatable.value > 0f }

    /**
     * State indicating whether the current offset is negative.
     *
     * This state is derived from [offsetAnimatable] and updates only when the
     * offset actually crosses the negative/zero boundary.
     */
    private val isNegativeState by derivedStateOf { offsetAnimatable.value < 0f }

    /**
     * Current state of the primary refresh indicator.
     */
    var primaryState by mutableStateOf(RefreshStatus.IDLE)

    /**
     * Current state of the secondary refresh indicator.
     */
    var secondaryState by mutableStateOf(RefreshStatus.IDLE)

    /**
     * Current configuration for pull-to-refresh behavior.
     *
     * Defaults to both swipe and refresh enabled. When swipe is disabled, it is
     * enabled again once the offset animates back to zero.
     */
    var config by mutableStateOf(
        PullToRefreshConfig(isSwipeEnabled = true, isRefreshEnabled = true)
    )

    /**
     * Returns `true` when the current offset is negative.
     */
    fun isOffsetNegative(): Boolean = isNegativeState

    /**
     * Returns `true` when the current offset is positive.
     */
    fun isOffsetPositive(): Boolean = isPositiveState

    /**
     * Returns true if a refresh is currently in progress or the gesture is locked
     * due to swipe being disabled.
     *
     * Refresh in progress if:
     * - Primary refresh state is [RefreshStatus.REFRESHING], OR
     * - Secondary refresh state is [RefreshStatus.REFRESHING], OR
     * - Swipe gesture is disabled ([config.isSwipeEnabled] is false).
     *
     * @return `true` if a refresh is active or swipe is locked, `false` otherwise.
     */
    fun isRefreshInProgress(): Boolean =
        primaryState == RefreshStatus.REFRESHING ||
                secondaryState == RefreshStatus.REFRESHING ||
                !config.isSwipeEnabled

    /**
     * Animates the offset to the target [offset] using [tween]
     * @param offset offset to animate to
     */
    suspend fun animateOffsetTo(offset: Float) {
        // Default priority: a later mutate call of equal or higher priority cancels this
        // animation.
        mutatorMutex.mutate {
            // The block runs on each frame of the 300 ms tween; a tween finishes exactly on its
            // target, so the zero check below matches when the target is 0f.
            offsetAnimatable.animateTo(offset, tween(300)) {
                // re-enable swipe once the offset is back at zero
                if(this.value == 0f && !config.isSwipeEnabled)
                    // Swipe is now enabled, so later frames skip this copy.
                    config = config.copy(isSwipeEnabled = true)
            }
        }
    }

    /**
     * Snaps the offset to the target [offset]
     * @param offset offset to snap to
     */
    suspend fun snapOffsetTo(offset: Float) {
        // UserInput outranks the default priority, so a snap cancels an in-flight animateOffsetTo,
        // whose caller then gets a CancellationException.
        mutatorMutex.mutate(MutatePriority.UserInput) {
            offsetAnimatable.snapTo(offset)
        }
    }

    /**
     * Updates only offsetState; offsetAnimatable and the positive/negative checks keep their
     * current value.
     */
    fun setOffset(offset: Float) {
        offsetStateFlow.value = offset
    }
}

/** Where a pull-to-refresh indicator stands. */
enum class RefreshStatus { IDLE, TIPS_DOWN, TIPS_RELEASE, REFRESHING, SUCCESS, ERROR }

data class PullToRefreshConfig(val isSwipeEnabled: Boolean, val isRefreshEnabled: Boolean)

/** A value kept across recompositions whose changes recompose its readers. */
class ScrollPosition<T>(value: T) {
    var value by mutableStateOf(value)
}

@Composable
fun rememberSmartSwipeRefreshState() = remember { PullToRefreshOffset() }
