/*
 * Draws the puzzle game screen in Compose and animates its change into a reward view when the view
 * model's page state becomes RewardPage. gamePage reads pageState, gameState, progressState and
 * questionState from SplitPuzzleViewModel. One boolean transition, true on RewardPage, fades the
 * top bar and progress bar, shrinks and lifts the board and shows a badge. Size and position
 * callbacks write mutable states, and derived states turn those into a scale that fits the board
 * below the progress bar. The board's first layout sends OnInitGameScreen with the measured width,
 * and about 300 ms after RewardPage begins, the reward panel and fireworks appear.
 */
package androidx.core

import ads.banner.ui.GameBannerAd
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import com.leedoitsoft.jigsawitall.shared.R
import dev.icerock.moko.resources.compose.painterResource
import kotlinx.coroutines.delay

/**
 * Draws the bitmap scaled from getBitmapSize to getScaledBitmapSize, then fills each piece's path
 * in dark brown over it. Because gameState and pageState are read inside the draw lambda, a change
 * to either one redraws this canvas.
 */
@Composable
private fun drawGrayPuzzle(viewModel: SplitPuzzleViewModel) {
    Canvas(Modifier.fillMaxSize()) {
        val game = viewModel.gameState.value

        // While the bitmap is null, nothing is drawn here; the LoadingIndicator in gamePage shows
        // for the same condition.
        game.bitmap?.let { bmp ->
            drawImage(
                bmp,
                srcSize = viewModel.getBitmapSize().toIntSize(),
                dstSize = viewModel.getScaledBitmapSize().toIntSize()
            )
        }

        // On the reward page only the picture is drawn, so the piece shapes vanish. Otherwise the
        // pieces list gives only the indices, and getPiecePath(i) supplies each shape.
        if (viewModel.pageState.value == AnimationMode.RewardPage) return@Canvas
        game.pieces.forEachIndexed { i, _ ->
            val pathI = viewModel.getPiecePath(i)
            drawPath(pathI, Color(0xFF29170D))
        }
    }
}

/**
 * onClickEvent receives screen keys such as "ShopScreen" and "passed". closeGamePage is called
 * with false from the init event's callback and is also passed on to gameRewardUI.
 */
@Composable
fun gamePage(
    onClickEvent: (String) -> Unit,
    closeGamePage: (Boolean) -> Unit,
    onFinishPuzzle: () -> Unit,
    gameViewModel: SplitPuzzleViewModel,
    mDensity: Density
) {
    // True for Default and RewardPage. In any other mode the whole screen drops to alpha 0 at once
    // through snap, and coming back fades in through tween.
    val isDefaultState by remember {
        derivedStateOf { gameViewModel.pageState.value == AnimationMode.Default || gameViewModel.pageState.value == AnimationMode.RewardPage }
    }
    val oldAlpha = animateFloatAsState(
        targetValue = if (isDefaultState) 1f else 0f, animationSpec = if (isDefaultState) tween() else snap()
    )
    // Every passed* animation below comes from this one transition, so they start together and use
    // the same default tween length.
    var passedTransition = updateTransition(
        targetState = (gameViewModel.pageState.value == AnimationMode.RewardPage),
        label = "passedTransition"
    )
    // Goes from 1 to 0 on the reward page. It is the top bar's alpha and also gates its clicks,
    // which pass only at exactly 1, so taps are ignored during the fade and on the reward page.
    var passedScale = passedTransition.animateFloat(
        transitionSpec = { tween() },
        label = "FloatAnimation",
        targetValueByState = { if (it) 0f else 1f },
    )

    // Layout height of the board box in px. onSizeChanged reports size before the graphicsLayer
    // scale, so the scale animation does not feed back into this value.
    var currentDraggedOffsetY = remember { mutableFloatStateOf(0F) }
    // Root y position of the progress bar, written by its onGloballyPositioned.
    var currentGameSurfaceHeightMinus = remember { mutableStateOf(0f) }
    // Height of the outer column, i.e. the screen area, in px.
    var fullscreenColumnHeight = remember { mutableStateOf(0) }
    // Unscaled height of the white board area in px.
    var gameSurfaceHeightOriginal = remember { mutableStateOf(0) }

    // Board scale, 1 in play and 0.685 on the reward page.
    val scrollTransition = passedTransition.animateFloat(
        transitionSpec = { tween() },
        label = "FloatAnimation",
        targetValueByState = { if (it) 0.685f else 1f },
    )

    // Keeps the top edge of the scaled game surface in place
    val scaledTopOffset = remember {
        // graphicsLayer scales around the centre, so the top edge moves down by (1 - s) * h / 2.
        // For example, h = 1000px and s = 0.685 give 0.315 * 1000 / 2 = 157.5px, which the box
        // then translates back up.
        derivedStateOf {
            (1f - scrollTransition.value) * currentDraggedOffsetY.value / 2f
        }
    }

    // Lifts the board column by 23dp on the reward page, for example -46px at density 2.
    var offsetFloatPassTransition = passedTransition.animateFloat(
        transitionSpec = { tween() },
        label = "FloatAnimation",
        targetValueByState = { if (it) with(mDensity) { (-23).dp.toPx() } else 0f },
    )

    // Fades the progress bar out on the reward page.
    var alphaPassedTransition = passedTransition.animateFloat(
        transitionSpec = { tween() },
        label = "FloatAnimation",
        targetValueByState = { if (it) 0f else 1f },
    )

    var rewardPageVisible by remember { mutableStateOf(false) }

    // Keyed on pageState, so each change restarts this effect. Entering RewardPage calls
    // onFinishPuzzle once per entry, then waits 300 ms. Leaving before the delay ends cancels the
    // coroutine, so the panel never shows, and any other state hides it at once.
    LaunchedEffect(gameViewModel.pageState.value) {
        if (gameViewModel.pageState.value == AnimationMode.RewardPage) {
            onFinishPuzzle()
            delay(300)
            rewardPageVisible = true // sau đó reward page mới hiện ra
        } else rewardPageVisible = false
    }

    // Shrinks the game surface when it does not fit below the progress bar
    var targetBottomPassed = remember {
        // The scale is the room left below the progress bar divided by the unscaled board height.
        // For example, with a column of 2000px, the bar at y=300 and 120dp at density 2 (240px),
        // 1460px remain; a 1600px board gets 1460/1600 = 0.9125. Before anything is measured, all
        // inputs are 0, the room is negative and the room check fails, so the result stays
        // 1.
        derivedStateOf {
            val gameSurfaceBottom =
                fullscreenColumnHeight.value - currentGameSurfaceHeightMinus.value - with(
                    mDensity
                ) { (120f).dp.toPx() }
            // The division only runs when the board is taller than the room left and some room is
            // left, so the scale always stays between 0 and 1 here.
            if (gameSurfaceHeightOriginal.value > gameSurfaceBottom && gameSurfaceBottom > 0f) {
                gameSurfaceBottom / gameSurfaceHeightOriginal.value
            } else 1f
        }
    }

    // Children stack in order: game column, reward overlay, banner ad, then error dialog, each
    // drawn above the one before. The alpha here also covers the reward overlay and the banner.
    Box(
        Modifier
            .fillMaxSize()
            .graphicsLayer {
                this.alpha = oldAlpha.value
            },
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .onSizeChanged { size ->
                    fullscreenColumnHeight.value = size.height
                }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // Taps are forwarded only while the bar is fully visible; see passedScale.
            GameTopBar(
                Modifier.graphicsLayer {
                    alpha = passedScale.value
                },
                screenEvent = {
                    if (passedScale.value == 1f) {
                        onClickEvent(it)
                    }
                }
            )
            Spacer(
                Modifier.fillMaxHeight(0.05f)
            )
            Box(Modifier.align(Alignment.CenterHorizontally)) {
                // The level is read from gameState during composition, so the label recomposes
                // when the level changes.
                Text(
                    "LEVEL ${gameViewModel.gameState.value.level}",
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 8.dp),
                    color = Color(0xFFB18035),
                    fontSize = 20.sp
                )
                ComposeImage(
                    painterResource(DrawableResources.titleBg),
                    modifier = Modifier
                        .width(112.dp)
                        .align(Alignment.BottomCenter)
                )
            }
            // onGloballyPositioned comes before graphicsLayer, and the fade does not change
            // layout, so the recorded y stays valid while the bar fades out.
            gameProgress(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 3.dp)
                    .onGloballyPositioned {
                        currentGameSurfaceHeightMinus.value = it.positionInRoot().y
                    }
                    .graphicsLayer {
                        alpha = alphaPassedTransition.value
                    },
                gameViewModel.progressState
            )
            // The hint prop: spends a hint, or opens the shop when there is none.
            PropsView.PropsBar(
                Modifier.align(Alignment.End).padding(end = 20.dp),
                isShow = remember { derivedStateOf { gameViewModel.pageState.value == AnimationMode.Default } },
                useProp = { gameViewModel.handleEvent(GameEvent.UseProp.INSTANCE) },
                showShop = { onClickEvent("ShopScreen") }
            )
            // Translation adds the reward lift to a shift that holds the top edge in place when
            // the fit scale is below 1. For example, scale 0.9 on a 1500px column gives -(1500 *
            // 0.1 * 0.5) = -75px, which cancels the 75px the centre-based scale moves the top edge
            // down.
            Column(
                Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        translationY = offsetFloatPassTransition.value + if (targetBottomPassed.value != 1f) {
                            -(size.height * (1f - targetBottomPassed.value) * 0.5f)
                        } else 0f
                        scaleX = targetBottomPassed.value
                        scaleY = targetBottomPassed.value
                    },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(
                    Modifier.fillMaxHeight(0.05f)
                )
                // Board width is the available width less 30dp on each side; scrollTransition
                // shrinks it on the reward page.
                Box(
                    Modifier
                        .padding(horizontal = 30.dp)
                        .fillMaxWidth()
                        .graphicsLayer {
                            scaleX = scrollTransition.value
                            scaleY = scrollTransition.value
                            translationY = -scaledTopOffset.value
                        }
                        .onSizeChanged { size ->
                            currentDraggedOffsetY.floatValue = with(mDensity) { size.height.toDp().toPx() }
                        }
                ) {
                    // maxWidth here is the width handed to the view model at init. The box's own
                    // height, not affected by any graphicsLayer scale, feeds targetBottomPassed.
                    BoxWithConstraints(
                        Modifier
                            .drawBehind { drawRect(Color.White) }
                            .onSizeChanged { size ->
                                gameSurfaceHeightOriginal.value = size.height
                            },
                        contentAlignment = Alignment.TopCenter
                    ) {
                        // Runs once when this block enters composition, using maxWidth at that
                        // moment; later width changes are not sent again.
                        LaunchedEffect(Unit) {
                            gameViewModel.handleEvent(
                                GameEvent.OnInitGameScreen(with(mDensity) { maxWidth.toPx() }) { closeGamePage(false) }
                            )
                        }
                        // When the game is completed, the whole puzzle area leaves composition.
                        if (!gameViewModel.gameState.value.isCompleted) {
                            // Sized to the scaled bitmap size in dp, so drawing coordinates match
                            // the view model's scaled size. Each placement change reports its
                            // coordinates to the view model. Children stack as gray puzzle, then
                            // DrawRectanglePuzzle, then the loading indicator on top.
                            Box(
                                Modifier
                                    .size(with(mDensity) { gameViewModel.getScaledBitmapSize().toDpSize() })
                                    .onGloballyPositioned {
                                        gameViewModel.onPuzzlePositioned(it)
                                    }
                            ) {
                                drawGrayPuzzle(gameViewModel)
                                DrawRectanglePuzzle(gameViewModel)
                                // Passed as a lambda so the indicator reads the bitmap state
                                // itself.
                                LoadingIndicator(
                                    Modifier.align(Alignment.Center),
                                    { gameViewModel.gameState.value.bitmap == null }
                                )
                            }
                        }
                    }
                    // Follows the transition's target: appears at once on RewardPage and fades out
                    // on leaving it. It sits 20dp right of and 22dp above the board's top-end
                    // corner.
                    passedTransition.AnimatedVisibility(
                        visible = { it },
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(20.dp, (-22).dp),
                        enter = EnterTransition.None,
                        exit = fadeOut()
                    ) {
                        // The level is passed as a lambda, and a tap sends "passed" to
                        // onClickEvent.
                        PassedBadge(
                            Modifier,
                            mutableStateOf(true),
                            { gameViewModel.gameState.value.level },
                            { onClickEvent("passed") }
                        )
                    }
                }
            }
        }

        // With no enter or exit animation, this just shows or hides the overlay as
        // rewardPageVisible changes, so it appears 300 ms after RewardPage.
        AnimatedVisibility(
            visible = rewardPageVisible,
            modifier = Modifier.fillMaxSize(),
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            // Bottom-arranged column; the trailing spacer keeps the reward panel up off the bottom
            // of the screen.
            Column(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Bottom
            ) {
                Spacer(Modifier.height(20.dp))
                gameRewardUI(gameViewModel, closeGamePage)
                Spacer(Modifier.fillMaxHeight(0.22f))
            }
            // Layered over the reward column. It places three FireworksAnim at bottom centre, left
            // and right with Long arguments 500, 700 and 900, and the trailing spacer lifts them.
            Column(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Bottom
            ) {
                Box(Modifier.fillMaxWidth()) {
                    FireworksAnim(Modifier.align(Alignment.BottomCenter), 500L)
                    FireworksAnim(
                        Modifier
                            .align(Alignment.BottomStart)
                            .padding(start = 10.dp, bottom = 15.dp),
                        700L
                    )
                    FireworksAnim(
                        Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 15.dp, bottom = 10.dp),
                        900L
                    )
                }
                Spacer(Modifier.fillMaxHeight(0.6f))
            }
        }

        // Drawn after the game and reward layers so it sits above them at the bottom; it gets
        // pageState to react to page changes itself.
        GameBannerAd(
            Modifier.align(Alignment.BottomCenter),
            gameViewModel.pageState
        )

        // Shown while questionState holds an error, with its code in the message. Confirm retries
        // the same reward kind chosen by isDouble, and dismiss sends DismissRetryDialog.
        gameViewModel.questionState.value.error?.let { dialog ->
            GameDialog(
                stringResource(R.string.reward_error, dialog.code),
                onConfirm = {
                    if (dialog.isDouble) {
                        gameViewModel.handleEvent(GameEvent.GameDoubleReward.INSTANCE)
                    } else {
                        gameViewModel.handleEvent(GameEvent.GameLevelReward.INSTANCE)
                    }
                },
                onDismiss = {
                    gameViewModel.handleEvent(GameEvent.DismissRetryDialog.INSTANCE)
                }
            )
        }
    }
}

/**
 * Fixed 241 x 8dp bar that moves linearly from its last value to each new progress value over the
 * default tween length.
 */
@Composable
private fun gameProgress(
    modifier: Modifier, progress: State<Float>
) {
    // Reading progress.value here means only this composable recomposes when progress changes.
    val progressAnim by animateFloatAsState(
        targetValue = progress.value, animationSpec = tween(
            easing = LinearEasing
        )
    )
    ProgressBar(
        progressAnim,
        modifier = modifier
            .width(241.dp)
            .height(8.dp),
        strokeCap = StrokeCap.Round,
        trackColor = Color(0xFF110A05),
        progressColor = Color(0xFF11B900)
    )
}
