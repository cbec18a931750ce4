/*
 * Builds a full-screen frame for a web page: a background image scaled to fill the width,
 * decorative ornament and top bar images, a back button row, a slot for caller content, and a
 * loading spinner. Children of the outer Box are drawn in order, so the images sit beneath the
 * Column and the spinner is drawn last, on top. The loading flag is read as State, so changing it
 * recomposes the frame and fades the spinner in or out. openUrl separately sends a url either to
 * PlatformUtils.reportEvent or to UrlLauncher, chosen by ReaderSettings.isModeOne.
 */
package androidx.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import unnamed.CustomCompositionLocalProvider
import dev.icerock.moko.resources.compose.painterResource
import unnamed.CustomCompositionLocalProvider
import unnamed.PlatformUtils
import ui.web.UrlLauncher

/**
 * The caller owns loading and backAction; this function only reads loading and calls backAction
 * when the back image is tapped.
 */
@Composable
fun BaseWebViewPage(loading: State<Boolean>, backAction: () -> Unit, content: @Composable () -> Unit) {
    CustomCompositionLocalProvider {
        val mainBgPainter = painterResource(DrawableResources.mainBg)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .paint(
                    painter = mainBgPainter,
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillWidth
                ),
            contentAlignment = Alignment.TopStart
        ) {
            ComposeImage(
                painter = painterResource(DrawableResources.mainOrnament),
                contentDescription = null,
                modifier = Modifier.width(248.dp).align(Alignment.TopCenter)
            )
            ComposeImage(
                painter = painterResource(DrawableResources.topBarBg),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth()
            )
            // Display cutout insets pad only this Column, so the background and decorative images
            // still reach the screen edges while the back button and content stay clear of the
            // cutout.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .windowInsetsPadding(WindowInsets.displayCutout),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // zIndex 2 keeps the back bar drawn above the content box that follows it if the
                // two overlap.
                Box(
                    modifier = Modifier.fillMaxWidth().zIndex(2f),
                    contentAlignment = Alignment.TopStart
                ) {
                    ComposeImage(
                        painter = painterResource(DrawableResources.backTopBar),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = 10.dp, top = 3.dp)
                            .width(35.dp)
                            .noRippleClickable {
                                backAction.invoke()
                            }
                    )
                }
                // Because it comes after the back bar in the Column, this box gets only the height
                // left below the bar.
                Box(modifier = Modifier.fillMaxSize()) {
                    content()
                }
            }
            // Loading overlay shown centered above the page content
            AnimatedVisibility(
                visible = loading.value,
                modifier = Modifier.align(Alignment.Center).size(80.dp),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                CircularProgressIndicator()
            }
        }
    }
}

fun openUrl(url: String) {
    // The flag is checked on each call, so each url goes to exactly one of the two paths.
    if (ReaderSettings.isModeOne) {
        PlatformUtils.reportEvent(url)
    } else {
        UrlLauncher.openUrl(url)
    }
}
