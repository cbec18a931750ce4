/*
 * Renders a lucky-draw wheel dialog that is driven by a LuckyDrawViewModel. The screen dispatches
 * Load once, reads prizes, flags, seconds and the wheel angle from the view model, and turns user
 * taps into events. Tapping the enabled button stores an encrypted record, shows a rewarded ad and
 * dispatches events from the ad callbacks. When the view model later publishes a non-negative
 * prize index, the wheel spins to that slot and StartTimer is dispatched. The button's enabled
 * state, pulse, grey filter and content all follow the same flags, and an error in the flags adds
 * a dialog on top.
 */
package androidx.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.leedoitsoft.jigsawitall.shared.R
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.painterResource

/**
 * Lays out one label per prize around the disc. Each label is a full-size box rotated about its
 * centre, and its column is pushed up from the centre by the bottom padding so it sits near the
 * rim before rotation.
 */
@Composable
private fun drawTextAndImg(viewModel: LuckyDrawViewModel) {
    // The prize list is read from the state, so the labels show once the wheel has loaded.
    val prizes = viewModel.progressStateFlow.value.prizes
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

        val prizesCount = prizes.size
        // Each slot spans 360/count degrees and a label sits in the middle of its slot. With 8
        // prizes a slot is 45 degrees, so index 2 lands at 22.5 + 90 = 112.5 degrees. An empty
        // list draws nothing; the float division then gives infinity, but no box uses it.
        val radialSlotPosition = 360f / prizesCount
        val firstSlotPosition = radialSlotPosition / 2

        prizes.forEachIndexed { index, it ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        rotationZ = firstSlotPosition + radialSlotPosition * index
                    }, contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(bottom = 145.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The amount is shown with a leading plus sign above the prize icon.
                    Text(
                        text = "+${it.amount}",
                        color = Color.White,
                        fontSize = 16.sp,
                        style = LocalTextStyle.current.copy(fontWeight = FontWeight.Black),
                    )
                    ComposeImage(
                        painter = painterResource(it.icon),
                        contentDescription = null,
                        modifier = Modifier
                            .width(35.dp)
                    )
                }
            }
        }
    }
}


/**
 * Draws the wheel, pointer, title and draw button inside the dialog background, plus an error
 * dialog when the flags carry one.
 */
@Composable
fun luckyDrawScreen(
    luckyDrawViewModel: LuckyDrawViewModel,
) {
    // Keyed on Unit, so Load is dispatched once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        luckyDrawViewModel.dispatch(LuckyDrawEvent.Load)
    }

    val enabledBtn = remember {
        derivedStateOf {
            // The button is usable only when primary, secondary and busy are all clear and
            // startEnabled is set. Busy is also the state in which the countdown is shown.
            val flags = luckyDrawViewModel.flagsStateFlow.value
            !flags.primary && !flags.secondary && !flags.busy && flags.startEnabled
        }
    }

    // The wheel angle is held by the view model, so each spin starts from wherever the last one
    // stopped.
    val animatable = remember {
        luckyDrawViewModel.animatable
    }

    // A drawn prize turns the wheel five rounds on until that prize stops under the pointer, then
    // the cooldown starts.
    val progress = luckyDrawViewModel.progressStateFlow.value
    // Keyed on the index, so the spin runs when a new index is published. A negative index means
    // no prize has been drawn and does nothing.
    LaunchedEffect(progress.index) {
        if (progress.index >= 0) {
            // The stop angle brings the middle of the chosen slot back to the top, which matches
            // the label placement when angle equals 360 divided by the prize count. Example: index
            // 2, angle 45, current value 400 gives stop = 360 - 112.5 = 247.5 and target = 400 -
            // 40 + 1800 + 247.5 = 2407.5.
            val stop = 360f - (progress.index + 0.5f) * progress.angle
            animatable.animateTo(animatable.value - animatable.value % 360f + 360f * 5 + stop, tween(3000))
            // Runs only after animateTo returns. If the effect is cancelled mid-spin, the timer is
            // not started.
            luckyDrawViewModel.dispatch(LuckyDrawEvent.StartTimer)
        }
    }

    // A saturation of zero renders the button grey whenever it is not enabled.
    val colorFilter = if (enabledBtn.value) null else  ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })

    // Starts hidden and targets visible, so AnimatedVisibility shows the content at once; with no
    // enter or exit transition, nothing is animated.
    val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
    val scale = remember { Animatable(1f) }

    LaunchedEffect(enabledBtn.value) {
        if(enabledBtn.value) {
            val userAnim: AnimationSpec<Float> = infiniteRepeatable(
                animation = tween(durationMillis = 600, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse
            )
            // This call suspends for as long as the effect lives, swinging the scale between its
            // current value and 0.9 every 600 ms. When enabledBtn changes, the effect restarts and
            // the else branch eases the scale back to 1.
            scale.animateTo(0.9f, animationSpec = userAnim)
        } else {
            scale.animateTo(1f)
        }
    } // pulse the draw button while it is enabled

    AnimatedVisibility(
        visibleState = visibleState,
        enter = EnterTransition.None,
        exit = ExitTransition.None
    ) {
        CommonDialogBg {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .padding(bottom = 100.dp)
                        .width(335.dp),
                    contentAlignment = Alignment.Center
                ) {
                    ComposeImage(
                        painter = painterResource(DrawableResources.luckyDrawDiscBg),
                        modifier = Modifier
                            .fillMaxWidth()
                    )
                    // Only this box is rotated by the wheel angle, so the disc image and the prize
                    // labels turn together while the background and the pointer drawn after it
                    // stay fixed.
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(259.dp)
                            .graphicsLayer {
                                rotationZ = animatable.value
                            }, contentAlignment = Alignment.TopStart
                    ) {
                        ComposeImage(
                            painter = painterResource(DrawableResources.luckyDrawDisc),
                            modifier = Modifier
                                .fillMaxWidth()
                        )

                        drawTextAndImg(luckyDrawViewModel)
                    }

                    // Drawn last in the box, so the pointer sits on top of the spinning disc.
                    ComposeImage(
                        painter = painterResource(DrawableResources.luckyDrawIndication),
                        modifier = Modifier
                            .padding(bottom = 5.dp)
                            .width(56.dp)
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The weights split the free height 0.1 : 1 : 0.25 around the title and the
                    // button, which places the button below the wheel.
                    Spacer(Modifier.weight(0.1f))
                    DialogTitle(StringResource(R.string.lucky_draw), modifier = Modifier)
                    Spacer(Modifier.weight(1f))
                    val imageBitmap = DrawableResources.buttonYellow
                    // The pulse scale is applied through the graphics layer, so it changes the
                    // drawn size without affecting layout. A tap first saves an encrypted record
                    // under the same timestamp, then shows the rewarded ad. The first callback
                    // sets the primary flag only on a true result, the second clears it, and the
                    // third dispatches Submit.
                    AppCard(
                        modifier = Modifier.graphicsLayer {
                            scaleX = scale.value
                            scaleY = scale.value
                        },
                        width = 148.dp,
                        resId = imageBitmap,
                        visibility = enabledBtn,
                        onClick = {
                            val time = System.currentTimeMillis()
                            RewardPrefs.save(
                                CryptoUtils.encrypt(
                                    "${AuthSession.instance.getUserId()}#$time#-1#${(0..9).random()}#${(0..4).random()}"
                                ),
                                time
                            )
                            // the draw runs only after the rewarded ad reports its result
                            RewardedAdManager.show(
                                { rewarded ->
                                    if (rewarded) {
                                        // The value passed here is always true, since the call
                                        // sits inside the check.
                                        luckyDrawViewModel.dispatch(LuckyDrawEvent.SetPrimaryFlag(rewarded))
                                    }
                                },
                                { luckyDrawViewModel.dispatch(LuckyDrawEvent.SetPrimaryFlag(false)) },
                                { luckyDrawViewModel.dispatch(LuckyDrawEvent.Submit) }
                            )
                        },
                        colorFilter = colorFilter
                    ) {
                        // The content follows the flags in order: a set primary flag shows a
                        // loader, busy shows the countdown in seconds, and otherwise GO is shown
                        // with the current and max counts from the progress state.
                        if (luckyDrawViewModel.flagsStateFlow.value.primary) {
                            LoadingIndicator()
                        } else if (luckyDrawViewModel.flagsStateFlow.value.busy) {
                            Text(
                                text = "${luckyDrawViewModel.secondsStateFlow.value} s",
                                color = Color(0xFF28150A),
                                fontSize = 16.sp
                            )
                        } else {
                            ComposeImage(
                                painter = painterResource(DrawableResources.goIcon),
                                modifier = Modifier
                                    .padding(start = 8.dp, end = 4.dp)
                                    .width(33.dp)
                            )
                            Text(text = "GO", color = Color(0xFF28150A), fontSize = 20.sp)
                            val getSnapshot = luckyDrawViewModel.progressStateFlow.value
                            AppText(
                                text = "(${getSnapshot.current}/${getSnapshot.max})",
                                fontSize = 16.sp,
                                color = Color(0xFF28150A)
                            )
                        }
                    }
                    Spacer(Modifier.weight(0.25f))
                }
            }
        }
    }


    // The dialog stays up for as long as the flags hold a message. The two buttons dispatch
    // Submit (retry) and DismissError respectively.
    luckyDrawViewModel.flagsStateFlow.value.error?.let {
        GameDialog(
            message = it.text(),
            onConfirm = { luckyDrawViewModel.dispatch(LuckyDrawEvent.Submit) },
            onDismiss = { luckyDrawViewModel.dispatch(LuckyDrawEvent.DismissError) }
        )
    } //show message dialog

}
