/*
 * Supplies one composable lambda, run inside an AnimatedVisibilityScope, that draws a full-screen
 * transition: a background image behind a stacked column of two images and a footer. Each child
 * gets its own animateEnterExit, so a single visibility change from the enclosing
 * AnimatedVisibility animates all of them together. Foreground items fade in and out over 1000 ms,
 * while the background fades out over 3000 ms, so it stays on screen for about two seconds after
 * the foreground has gone.
 */
package androidx.core

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dev.icerock.moko.resources.compose.painterResource
import androidx.compose.ui.unit.dp

internal object GameTransitionSingletons {
    /**
     * The AnimatedVisibilityScope receiver means this lambda can only be invoked where such a
     * scope exists, for example as the content of AnimatedVisibility.
     */
    val gameTransitionContent: @Composable() (AnimatedVisibilityScope.() -> Unit) =
        @Composable() fun AnimatedVisibilityScope.() {
            // Children are drawn in order, so the background image sits beneath the column.
            Box(Modifier.fillMaxSize(), Alignment.Center) {
                Image(
                    painter = painterResource(DrawableResources.gameTransitionBg),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().animateEnterExit(
                        enter = fadeIn(),
                        exit = fadeOut(tween(3000)),
                    ),
                )
                // The column has no size modifier, so it wraps its content and the Box's Center
                // alignment centers the whole stack.
                Column(Modifier, Arrangement.Top, Alignment.CenterHorizontally) {
                    Image(
                        painter = painterResource(DrawableResources.gameTransition),
                        contentDescription = null,
                        modifier = Modifier.width(292.dp).animateEnterExit(
                            enter = fadeIn(tween(1000)),
                            exit = fadeOut(tween(1000)),
                        ),
                    )
                    Image(
                        painter = painterResource(DrawableResources.gameTransitionNamespace),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 4.dp).width(201.dp).animateEnterExit(
                            enter = fadeIn(tween(1000)),
                            exit = fadeOut(tween(1000)),
                        ),
                    )
                    // Padding comes before animateEnterExit in the chain, so the 10 dp gap is part
                    // of the fading element.
                    GameTransitionFooter(Modifier.padding(top = 10.dp).animateEnterExit(
                        enter = fadeIn(tween(1000)),
                        exit = fadeOut(tween(1000)),
                    ))
                }
            }
        }
}
