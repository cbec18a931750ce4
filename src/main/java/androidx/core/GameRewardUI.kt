/*
 * Draws the end-of-round reward panel for a split puzzle game: a background and title, the gold
 * and diamond amounts from the view model's question state, a button that shows a rewarded ad to
 * double the reward, and a close link. Everything is read from gameViewModel.questionState during
 * composition, so the panel recomposes whenever the view model replaces that state. Clicking the
 * double button first stores an encrypted record in RewardPrefs, then shows the ad. The ad's
 * callbacks send loading and double-reward events back to the view model, which changes the state
 * this screen draws. The receiver must be an AnimatedVisibilityScope because every block uses
 * animateEnterExit.
 */
package androidx.core

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.random.Random
import androidx.compose.ui.res.stringResource
import com.leedoitsoft.jigsawitall.shared.R
import dev.icerock.moko.resources.compose.painterResource

@Composable
fun AnimatedVisibilityScope.gameRewardUI(gameViewModel: SplitPuzzleViewModel, closeGamePage: (Boolean) -> Unit) {
    // Grayscale filter used while the double-reward button is disabled
    val grayscaleFilter = lazy {
        // Saturation 0 strips all colour; the lazy wrapper means the matrix is only built the
        // first time colorFilterOf reads it.
        ColorFilter.colorMatrix(ColorMatrix().also { it.setToSaturation(0f) })
    }
    // The panel fades in and springs up from half its own height, so a 600px-tall panel starts
    // 300px lower. With ExitTransition.None it vanishes at once when hidden.
    Box(
        modifier = Modifier.animateEnterExit(
            enter = fadeIn(initialAlpha = 0f) + slideInVertically(
                spring(
                    dampingRatio = 0.75f, stiffness = 50f
                )
            ) { it / 2 }, exit = ExitTransition.None
        ), contentAlignment = Alignment.TopStart
    ) {
        // The 60dp spacer makes the box taller than the background image, leaving room for the
        // bottom column to hang below it.
        Column {
            ComposeImage(
                painterResource(DrawableResources.gameRewardBg),
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(60.dp))
        }
        Column(modifier = Modifier.align(Alignment.TopCenter), horizontalAlignment = Alignment.CenterHorizontally) {
            ComposeImage(
                painterResource(DrawableResources.gameRewardTitle),
                modifier = Modifier.width(308.dp)
            )
            Row(
                modifier = Modifier.animateEnterExit(enter = fadeIn(animationSpec = tween(600))),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Reading .value here ties this row to questionState, so new reward amounts
                // recompose it.
                val assets = gameViewModel.questionState.value
                // A null reward or null amount just skips that item; the amount is converted with
                // toInt before display.
                assets.reward?.primaryAmount?.let {
                    rewardAssetItem(it.toInt(), CommonTopBarSingletons.goldIcon)
                }
                Spacer(Modifier.width(5.dp))
                assets.reward?.secondaryAmount?.let {
                    rewardAssetItem(it.toInt(), CommonTopBarSingletons.diamondIcon)
                }
            }
        }
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The double button is only composed while the state is visible; otherwise only the
            // close text remains.
            if (gameViewModel.questionState.value.visible) {
                // remember keeps one derived state across recompositions, and it only recalculates
                // when visible or waiting change. It is true only while visible and not waiting.
                val showDoubleButton = remember {
                    derivedStateOf {
                        val value = gameViewModel.questionState.value
                        (value.visible && !value.waiting)

                    }
                }
                // The button is greyed out whenever showDoubleButton is false, while enabled stays
                // true. On click it builds uid#time#-1#digit#index, where digit is 0 to 9 and
                // index is 0 to 4 (IntRange is inclusive). It encrypts this string and saves it
                // with the same timestamp before the ad is requested.
                AppCard(
                    modifier = Modifier.animateEnterExit(
                        enter = fadeIn(animationSpec = tween(1500)), exit = fadeOut()
                    ),
                    width = 120.dp,
                    visibility = showDoubleButton,
                    colorFilter = if(showDoubleButton.value) null else colorFilterOf(grayscaleFilter),
                    onClick = {
                        val now = System.currentTimeMillis()
                        val uid = AuthSession.instance.getUserId()
                        val randomDigit = IntRange(0, 9).random(Random)
                        val randomIndex = IntRange(0, 4).random(Random)
                        RewardPrefs.save(CryptoUtils.encrypt("$uid#$now#-1#$randomDigit#$randomIndex"), now)
                        RewardedAdManager.show(
                            {
                                // Only a true result from the first callback switches the button
                                // into its loading state.
                                if (it) {
                                    gameViewModel.handleEvent(GameEvent.GameDoubleButtonLoading(true))
                                }
                            },{
                                // The second callback always clears the loading state.
                                gameViewModel.handleEvent(GameEvent.GameDoubleButtonLoading(false))
                            }, {
                                // The third callback asks the view model to double the reward.
                                gameViewModel.handleEvent(GameEvent.GameDoubleReward.INSTANCE)
                            }
                        )
                    },
                    enabled = true
                ) {
                    // While waiting, a spinner replaces the ad, gold and X2 content.
                    if (gameViewModel.questionState.value.waiting) {
                        LoadingIndicator(Modifier)
                    } else {
                        ComposeImage(painterResource(DrawableResources.adIcon), modifier = Modifier.width(32.dp))
                        ComposeImage(painterResource(DrawableResources.gold), modifier = Modifier.width(27.dp))
                        Text(text = "X2", color = Color(0xFF211108), fontSize = 20.sp, modifier = Modifier.padding(start = 2.dp))
                    }
                }
            }
            // The close text fades in over 2000ms, after the button's 1500ms fade. It reports
            // canClaimReward() to closeGamePage and uses no ripple.
            Text(
                modifier = Modifier
                    .padding(top = 7.dp)
                    .noRippleClickable(
                        onClick = {
                            closeGamePage.invoke(gameViewModel.canClaimReward())
                        }
                    )
                    .animateEnterExit(
                        enter = fadeIn(animationSpec = tween(2000))
                    ),
                text = stringResource(R.string.close_game)
            )
        }
    }
}
/**
 * Shows one reward amount in a fixed 101dp box, with a faint background, the caller's icon and a
 * counting number.
 */
@Composable
fun rewardAssetItem(amount: Int, icon: @Composable RowScope.() -> Unit) {
    val amountPrefix = "+"
    Box(modifier = Modifier.width(101.dp)) {
        ComposeImage(
            painter = painterResource(DrawableResources.accountAssetsBg),
            modifier = Modifier
                .fillMaxWidth()
                .alpha(alpha = 0.15f)
        )
        Row(
            modifier = Modifier
                .padding(bottom = 2.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            icon()

            // The count comes from AnimationSpecs.animatedCount(0, amount). Its value is read
            // here, so the text shows whatever number that state currently holds.
            val animatedValue = AnimationSpecs.animatedCount(
               0, amount
            ).value

            AppText(
                modifier = Modifier
                    .padding(start = 1.dp, end = 12.dp)
                    .fillMaxWidth(),
                text = "$amountPrefix${animatedValue}",
                style = LocalTextStyle.current.copy(
                    color = Color.White,
                    fontSize = 16.sp
                ),
            )
        }
    }
}
/**
 * Reading value forces the lazy, so the first call builds the filter and later calls return that
 * same instance.
 */
fun colorFilterOf(lazyFilter: Lazy<ColorFilter>): ColorFilter = lazyFilter.value
