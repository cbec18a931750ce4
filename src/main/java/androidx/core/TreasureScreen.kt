/*
 * Shows a treasure-chest dialog with a chest that bobs up and down and a claim button below it,
 * and asks the view model to load the box when the screen first appears. The button's look comes
 * from two view-model state flags. While a box is being processed it shows a loader. Once one is
 * ready it turns colored and pulses. Otherwise it shows a countdown. Tapping the button stores an
 * encrypted record and then shows a rewarded ad, and the ad's callbacks are sent back to the view
 * model as actions. A reward dialog is layered on top whenever the state holds a reward, and the
 * back key goes to the caller's dismiss callback.
 */
package androidx.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource
import moe.tlaster.precompose.viewmodel.viewModel

/**
 * The view model comes from the viewModel factory by default, and onDismissRequest is invoked only
 * from the back handler at the end of this function.
 */
@Composable
fun TreasureScreen(
    viewModel: TreasureViewModel = viewModel { TreasureViewModel() },
    onDismissRequest: () -> Unit
) {
    // Keyed on Unit, so the box is loaded once on entry, not on each recomposition.
    LaunchedEffect(Unit) { viewModel.onAction(TreasureAction.LoadBox) }

    // Reading the view model's state inside derivedStateOf means only changes to this boolean
    // trigger recomposition, and the pulse effect below is keyed on it. For example, running=false
    // with finished=true gives true, and running=true gives false whatever finished is.
    val isEnabled = remember {
        derivedStateOf {
            val state = viewModel.state.value
            !state.running && state.finished
        }
    }

    val infiniteTransition = rememberInfiniteTransition()
    // Moves linearly from -10dp to 10dp in 1000 ms and then reverses, so one full bob up and down
    // takes 2000 ms.
    val offsetY by infiniteTransition.animateValue(
        initialValue = (-10).dp,
        targetValue = 10.dp,
        typeConverter = Dp.VectorConverter,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // Remembered so the scale survives recomposition; the effect below drives it and the card's
    // graphicsLayer reads it.
    val animScale = remember { Animatable(1f) }

    // Pulse the button while the reward can be claimed
    LaunchedEffect(isEnabled.value) {
        if (isEnabled.value) {
            // An infinite animateTo never returns; it is cancelled only when isEnabled changes and
            // the effect restarts. Each half-cycle runs 1 → 0.9 or 0.9 → 1 over 600 ms.
            animScale.animateTo(
                0.9f,
                infiniteRepeatable(
                    animation = tween(600, easing = LinearEasing),
                    repeatMode = RepeatMode.Reverse
                )
            )
        } else {
            // Once disabled, the scale returns to 1 with the default spec, so the card does not
            // stay shrunk wherever the pulse was cancelled.
            animScale.animateTo(1f)
        }
    }

    // Saturation 0 removes all color, which greys out the button image.
    val grayscaleMatrix = ColorMatrix().apply {
        setToSaturation(0f)
    }
    // Null leaves the button image in its normal colors, so the grey filter appears only while
    // isEnabled is false.
    val disabledColorFilter = if (!isEnabled.value) ColorFilter.colorMatrix(grayscaleMatrix) else null

    // Starting false with a target of true makes AnimatedVisibility run an enter pass on first
    // composition. Because its own transitions are None, only the children's animateEnterExit
    // effects are visible.
    val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
    AnimatedVisibility(
        visibleState = visibleState,
        enter = EnterTransition.None,
        exit = ExitTransition.None
    ) {
        CommonDialogBg {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // The chest group fades and scales in using a different tweenSpec than the title
                // and button.
                Box(
                    modifier = Modifier.align(Alignment.Center).padding(bottom = 80.dp).animateEnterExit(
                        enter = fadeIn(AnimationSpecs.tweenSpec(100, 300)) + scaleIn(AnimationSpecs.tweenSpec(100, 300))
                    )
                ) {
                    ComposeImage(
                        painterResource(DrawableResources.treasureBg),
                        modifier = Modifier.width(305.dp),
                    )
                    // The chest bobs through translationY inside graphicsLayer. Because offsetY is
                    // read in that lambda, each frame only changes drawing and does not re-run
                    // layout.
                    ComposeImage(
                        painterResource(DrawableResources.treasure),
                        modifier = Modifier
                            .padding(start = 50.dp, bottom = 17.dp)
                            .width(156.dp)
                            .align(Alignment.BottomStart)
                            .graphicsLayer { translationY = offsetY.toPx() },
                    )
                }

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The weights 0.1, 1.0 and 0.25 split the free height. About 7% goes above the
                    // title, 74% goes between the title and the button, and 19% goes below the
                    // button.
                    Spacer(modifier = Modifier.weight(0.1f))
                    // The -it offset slides the title down from one full height above its place.
                    DialogTitle(
                        modifier = Modifier.align(Alignment.CenterHorizontally).animateEnterExit(
                            enter = fadeIn(AnimationSpecs.tweenSpec(300, 300)) + slideInVertically(AnimationSpecs.tweenSpec(300, 300)) { -it }
                        ),
                        title = AccountStrings.chest
                    )
                    Spacer(modifier = Modifier.weight(1.0f))

                    // The button slides up from below and is scaled by animScale. enabled is
                    // passed as true while greyscale and pulsing reflect isEnabled. On click it
                    // records the current time and joins the user id, that time, -1 and two random
                    // digits (0–9 and 0–4) with '#'. It then encrypts and saves that string with
                    // the time before showing the ad. A failed ad load sends nothing, dismissal
                    // sends AdLoading(false), and the reward sends OpenBox.
                    AppCard(
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                            .graphicsLayer {
                                scaleX = animScale.value
                                scaleY = animScale.value
                            }
                            .animateEnterExit(
                                enter = fadeIn(AnimationSpecs.tweenSpec(300, 300)) + slideInVertically(AnimationSpecs.tweenSpec(300, 300)) { it }
                            ),
                        width = 148.dp,
                        resId = DrawableResources.buttonYellow,
                        visibility = isEnabled,
                        colorFilter = disabledColorFilter,
                        enabled = true,
                        onClick = {
                            val time = System.currentTimeMillis()
                            val result = "${AuthSession.instance.userId}#$time#-1#${(0..9).random()}#${(0..4).random()}"

                            RewardPrefs.save(CryptoUtils.encrypt(result), time)

                            RewardedAdManager.show(
                                onLoading = { success -> if (success) viewModel.onAction(TreasureAction.AdLoading(success)) },
                                onDismiss = { viewModel.onAction(TreasureAction.AdLoading(false)) },
                                onReward = { viewModel.onAction(TreasureAction.OpenBox) }
                            )
                        },
                    ) {
                        // running is checked first, so a state that is both running and finished
                        // shows the loader.
                        when {
                            viewModel.state.value.running -> {
                                LoadingIndicator()
                            }

                            // This branch pairs the ad icon with the notice text, and the text
                            // takes the remaining width.
                            viewModel.state.value.finished -> {
                                ComposeImage(
                                    painterResource(DrawableResources.adIcon),
                                    modifier = Modifier
                                        .padding(start = 8.dp)
                                        .width(33.dp)
                                )
                                Text(
                                    stringResource(AccountStrings.notice),
                                    Modifier
                                        .padding(horizontal = 4.dp)
                                        .weight(1f)
                                        .padding(end = 15.dp),
                                    color = Color(0xFF28150A),
                                    fontSize = 16.sp,
                                    textAlign = TextAlign.Center
                                )
                            }

                            else -> {
                                // This branch covers states that are neither running nor finished,
                                // and shows getMessage's current value followed by " s".
                                Text(
                                    "${viewModel.getMessage().value} s",
                                    color = Color(0xFF28150A),
                                    fontSize = 16.sp
                                )
                            }
                        }
                    }

                    Spacer(modifier = Modifier.weight(0.25f))
                }
            }
        }
    }

    // Drawn over the screen while a reward is present; the action retries, dismissing closes.
    viewModel.state.value.reward?.let {
        // The reward dialog sits outside AnimatedVisibility, so it appears without the enter
        // animations.
        GameDialog(
            it.text(),
            onConfirm = { viewModel.onAction(TreasureAction.OpenBox) },
            onDismiss = { viewModel.onAction(TreasureAction.DismissReward) }
        )
    }

    // Passing true always intercepts back presses, so closing the screen is left to the caller
    // through onDismissRequest.
    BackHandler(true) { onDismissRequest() }
}
