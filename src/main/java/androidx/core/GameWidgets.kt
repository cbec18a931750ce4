/*
 * Compose parts for the puzzle screen: the level-start splash and its timer, a progress bar, the
 * passed badge, the reward-retry dialog, button cards, count-up and shake animations, and the
 * merge flash. The splash and the merge flash each run a timed effect and then report back to
 * SplitPuzzleViewModel through handleEvent, so the view model's state decides when they end. Cards
 * and badges take their visibility as State, so the read, and any recomposition it causes, happens
 * inside them.
 */
package androidx.core

import androidx.compose.ui.draw.shadow
import androidx.compose.foundation.layout.padding
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import com.leedoitsoft.jigsawitall.shared.R
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.compose.painterResource
import kotlinx.coroutines.delay

/** A board offset in dp. */
fun toDpOffset(offset: Offset, density: Density): DpOffset = with(density) { DpOffset(offset.x.toDp(), offset.y.toDp()) }

/** The level-start splash over the page while the board comes in, then the page itself. */
@Composable
fun CollectEffect(viewModel: SplitPuzzleViewModel) {
    // Read from the view model's page state, so the splash shows only in the Transition phase.
    val transition = viewModel.pageState.value == AnimationMode.Transition
    AnimatedVisibility(transition, content = GameTransitionSingletons.gameTransitionContent)
    // Keyed on the flag: if the phase leaves Transition before 1.5 s, the effect is cancelled and
    // FinishTransition is never sent; entering Transition again restarts the wait.
    LaunchedEffect(transition) {
        if (transition) {
            delay(1500)
            viewModel.handleEvent(GameEvent.FinishTransition.INSTANCE)
        }
    }
}

/**
 * The splash footer is the plain white spinner, always shown.
 */
@Composable
fun GameTransitionFooter(modifier: Modifier) = LoadingIndicator(modifier)

/** A determinate bar from 0 to 1. */
@Composable
fun ProgressBar(progress: Float, modifier: Modifier, strokeCap: StrokeCap, trackColor: Color, progressColor: Color) =
    LinearProgressIndicator({ progress }, modifier, progressColor, trackColor, strokeCap)

/** The level's passed badge. */
@Composable
fun PassedBadge(modifier: Modifier, visible: State<Boolean>, level: () -> Int, onClick: () -> Unit) {
    // Nothing is composed while hidden; the level number is read each time the badge composes.
    if (!visible.value) return
    // The finish image sets the badge's size, and the number is drawn centred on it.
    Box(modifier.noRippleClickable(onClick), contentAlignment = Alignment.Center) {
        ComposeImage(painterResource(DrawableResources.finish), modifier = Modifier.width(64.dp))
        Text("${level()}", color = Color.White)
    }
}

/** Asks again after a failed reward claim. */
@Composable
fun GameDialog(message: String, onConfirm: () -> Unit, onDismiss: () -> Unit) = AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = { TextButton(onConfirm) { Text(stringResource(R.string.retry)) } },
    dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.close_game)) } },
    text = { Text(message) }
)

/** A button card: its background ([resId]), then [content] in a row; it takes taps while [visibility] holds and [enabled]. */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    resId: ImageResource = DrawableResources.buttonCommon,
    width: Dp = 120.dp,
    visibility: State<Boolean> = mutableStateOf(true),
    colorFilter: ColorFilter? = null,
    onClick: () -> Unit,
    enabled: Boolean = true,
    elevation: Dp = 0.dp,
    padding: Dp = 0.dp,
    content: @Composable RowScope.() -> Unit
) {
    // Taps are checked at click time, so a hidden or disabled card still draws but does nothing;
    // the fixed width and the content row size the box.
    Box(modifier.shadow(elevation).width(width).noRippleClickable { if (enabled && visibility.value) onClick() }, contentAlignment = Alignment.Center) {
        // matchParentSize stretches the background over whatever the row measures, without
        // changing the card's size.
        Image(painterResource(resId), null, Modifier.matchParentSize(), contentScale = ContentScale.FillBounds, colorFilter = colorFilter)
        Row(Modifier.padding(padding), verticalAlignment = Alignment.CenterVertically, content = content)
    }
}

object AnimationSpecs {
    /** A tween of [durationMillis] that starts after [delayMillis]. */
    fun <T> tweenSpec(delayMillis: Int, durationMillis: Int) = tween<T>(durationMillis, delayMillis)

    /** Counts from [from] up to [to] over a second. */
    @Composable
    fun animatedCount(from: Int, to: Int): State<Int> {
        // Remembered once, so later changes to from are ignored.
        val target = remember { mutableStateOf(from) }
        // Setting the target after the first composition makes the first value from, then animates
        // toward to over 1000 ms; a new to animates from the current count.
        LaunchedEffect(to) { target.value = to }
        return animateIntAsState(target.value, tween(1000))
    }
}

object IndexOffsetAnimator {
    /** Shakes the piece at [index] by rotating it a few degrees either way. */
    suspend fun animate(shakeIndex: MutableState<Int>, index: Int, shakeAnim: Animatable<Float, AnimationVector1D>) {
        // Marks which piece the caller rotates by shakeAnim; -1 afterwards means no piece.
        shakeIndex.value = index
        // Five 60 ms steps, about 300 ms in all, ending at 0 so the piece settles upright; each
        // animateTo suspends until its step ends.
        listOf(-6f, 6f, -4f, 4f, 0f).forEach { shakeAnim.animateTo(it, tween(60)) }
        shakeIndex.value = -1
    }
}

/** The merge flash over pieces that have just been locked in place. */
@Composable
fun PuzzleOverlay(viewModel: SplitPuzzleViewModel) {
    // Eight frames shown 50 ms apart, 400 ms in all.
    val frames = listOf(
        DrawableResources.mergeAnim1, DrawableResources.mergeAnim2, DrawableResources.mergeAnim3, DrawableResources.mergeAnim4,
        DrawableResources.mergeAnim5, DrawableResources.mergeAnim6, DrawableResources.mergeAnim7, DrawableResources.mergeAnim8
    )
    // The flash is drawn one cell in size, centred on each point.
    val size = viewModel.getSplitSize()
    // Both points of swapState may flash at once; isFirst tells the view model which one finished.
    listOf(true to viewModel.swapState.value.first, false to viewModel.swapState.value.second).forEach { (isFirst, center) ->
        if (center == null) return@forEach
        // Keyed on the point, so a new point restarts at the first frame.
        val frame = remember(center) { mutableStateOf(0) }
        // After the last frame it sends FinishMergeAnim; a changed point cancels this run and
        // starts a new one.
        LaunchedEffect(center) {
            frames.indices.forEach { frame.value = it; delay(50) }
            viewModel.handleEvent(GameEvent.FinishMergeAnim(isFirst))
        }
        Box(Modifier.fillMaxSize()) {
            // The offset moves from the centre to the image's top-left by half a cell; the width
            // converts the cell's pixels to dp.
            Image(
                painterResource(frames[frame.value]), null,
                Modifier.offset { (center - Offset(size.width, size.height) / 2f).round() }
                    .width(with(androidx.compose.ui.platform.LocalDensity.current) { size.width.toDp() })
            )
        }
    }
}
