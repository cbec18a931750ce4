/*
 * Draws a pulsing tutorial image beside a position held in the main UI state. It shows only while
 * that offset is non-zero, the state is not hidden and the reader level is 1. A remembered
 * Animatable loops the image's scale inside a LaunchedEffect. The offset and graphicsLayer lambdas
 * read the state and the scale when placing and drawing.
 */
package androidx.core

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.round
import dev.icerock.moko.resources.compose.painterResource
import ui.main.MainUiState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

@Composable
fun MainTutorialAnimation(
    mainViewState: State<MainUiState>,
    density: Density = LocalDensity.current,
) {
    // When this turns false, the block leaves composition, which cancels the effect and drops the
    // scale, so a later reappearance starts again at 1.
    if (mainViewState.value.offset != IntOffset.Zero && !mainViewState.value.hidden && ReaderSettings.currentLevel.value == 1) {
        val scale = remember { Animatable(1f) }

        // Pulse the indicator between full and slightly reduced size forever
        LaunchedEffect(Unit) {
            // Each cycle takes 600 ms down and 600 ms back; this call never returns on its own.
            scale.animateTo(
                0.88f,
                infiniteRepeatable(
                    tween(600, easing = LinearEasing),
                    RepeatMode.Reverse
                )
            )
        }

        Image(
            painter = painterResource(DrawableResources.INSTANCE.tutorial), contentDescription = null,
            modifier = Modifier
                .width(80.dp)
                .offset {
                    // At density 2 this is (160, 40) px, so a state offset of (100, 300) places
                    // the image at (260, 340).
                    val offset = with(density) { Offset(80.dp.toPx(), 20.dp.toPx()) }.round()
                    mainViewState.value.offset + offset
                }
                .graphicsLayer {
                    // Reading the scale here changes only drawing, without recomposition.
                    scaleX = scale.value
                    scaleY = scale.value
                },
        )
    }
}
