/*
 * Shows a full-screen ad over a dimmed backdrop, with a back control that appears only after a
 * countdown, a tappable ad image and a download button. InternalAdsDialog posts one display report
 * through AppEventBus when it enters composition. The image and the button both send their clicks
 * through sendAdsEvent, which posts a click report and passes the jump URL on to PlatformUtils. A
 * state shared with LoadingIndicator is set by the image branch as the image request moves from an
 * event to a result.
 */
package androidx.core

import dev.icerock.moko.resources.compose.painterResource
import com.seiko.imageloader.ImageEvent
import com.seiko.imageloader.ImageRequest
import com.seiko.imageloader.ImageResult
import com.seiko.imageloader.rememberImageAction
import com.seiko.imageloader.rememberImageActionPainter
import com.seiko.imageloader.toScale
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import unnamed.PlatformUtils

@Composable
fun InternalAdsDialog(adsInfo: InternalAdsInfo, onDismissRequest: () -> Unit) {
    AppDialog(onDismissRequest, true) {
        // Event type 1 is posted once when the dialog is shown
        LaunchedEffect(Unit) {
            AppEventBus.get().post(AppEvent.AdsReport(adsInfo.id, 1))
        }
        // This state is shared between the image branch below and LoadingIndicator. It is
        // remembered so it survives recomposition, and it starts false so no indicator shows
        // before the first image state arrives.
        val showLoadingIndicator = remember {
            mutableStateOf(false)
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(.7f)),
            contentAlignment = Alignment.TopStart
        ) {
            // The display cutout inset keeps the countdown and back icon clear of a notch before
            // the extra start and top padding is added.
            AdsBackIcon(
                Modifier
                    .windowInsetsPadding(WindowInsets.displayCutout)
                    .padding(start = 9.dp, top = 10.dp)
                    .align(Alignment.TopStart), onDismissRequest
            )
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The width is fixed at 248dp, so aspectRatio sets the height to about 248 /
                // 0.80124 ≈ 309.5dp. The click modifier comes before clip, so the scale applies to
                // the whole rounded card.
                Box(
                    modifier = Modifier
                        .width(248.dp)
                        .scaleClickable(0.98f) { sendAdsEvent(adsInfo.id, adsInfo.jumpUrl) }
                        .clip(RoundedCornerShape(26.dp))
                        .background(Color(0xFFE1EAEE))
                        .aspectRatio(0.80124f),
                    contentAlignment = Alignment.Center
                ) {
                    // It is remembered with no keys, so the request is built once from the first
                    // adUrl and kept across recompositions.
                    val adImageRequest = remember {
                        ImageRequest {
                            data(adsInfo.adUrl)
                            scale(ContentScale.FillWidth.toScale())
                        }
                    }
                    // This holds an ImageEvent while loading and an ImageResult once done, and
                    // reading its value recomposes this block on each change.
                    val size = rememberImageAction(adImageRequest)
                    when (size.value) {
                        is ImageEvent -> {
                            // This is written during composition, so the indicator stays on while
                            // only events have arrived.
                            showLoadingIndicator.value = true
                        }
                        is ImageResult -> {
                            ComposeImage(
                                painter = rememberImageActionPainter(size.value),
                                modifier = Modifier.fillMaxWidth(),
                            )
                            // The indicator is turned off in the same pass that first draws the
                            // result.
                            showLoadingIndicator.value = false
                        }
                    }
                    LoadingIndicator(isLoading = showLoadingIndicator)
                }
                // The button does the same thing as tapping the image, so either one posts the
                // click report.
                AppCard(
                    modifier = Modifier.padding(top = 62.dp),
                    elevation = 5.dp,
                    onClick = { sendAdsEvent(adsInfo.id, adsInfo.jumpUrl) }
                ) {
                    Text(text = "Download")
                }
            }
        }
    }
}

// Shows a 5 second countdown, then the back icon that dismisses the dialog
@Composable
private fun AdsBackIcon(modifier: Modifier, onClick: () -> Unit) {
    // The count must start at 1 or more, because the loop stops once it reaches zero or less and
    // the icon shows only at exactly zero.
    val countdown = remember { mutableStateOf(5) }
    // derivedStateOf turns each tick into a boolean, so AnimatedContent changes its target only
    // once, when the count hits zero.
    val showBackIcon by remember { derivedStateOf { countdown.value == 0 } }

    // Starting from 5, the count becomes 4 after one second, then 3, 2 and 1, and reaches 0 at
    // five seconds, where the loop breaks without another delay. Keyed on Unit, it runs once each
    // time this composable enters composition.
    LaunchedEffect(Unit) {
        delay(1000)
        while (true) {
            countdown.value--
            if (countdown.value <= 0) break
            delay(1000)
        }
    }

    Box(
        modifier = modifier.size(41.dp),
        contentAlignment = Alignment.Center
    ) {
        AnimatedContent(
            targetState = showBackIcon,
            transitionSpec = { (fadeIn() + scaleIn()) togetherWith (fadeOut() + scaleOut()) },
            label = "showBackIconContent"
        ) { showIcon ->
            if (showIcon) {
                ComposeImage(
                    painter = painterResource(DrawableResources.backTopBar),
                    modifier = Modifier
                        .width(31.dp)
                        .scaleClickable { onClick() }
                )
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .paint(
                            painterResource(DrawableResources.countdownBg),
                            contentScale = ContentScale.FillWidth
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // This reads countdown directly, so the label goes from 5s down to 1s and
                    // recomposes on each tick.
                    Text(
                        text = "${countdown.value}s",
                        color = Color.White,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}

// Event type 2 is posted when the ad is clicked
private fun sendAdsEvent(id: Int, landHost: String?) {
    AppEventBus.get().post(AppEvent.AdsReport(id, 2))
    // landHost is passed as given, including null when the ad has no jump URL.
    PlatformUtils.reportEvent(landHost)
}
