/*
 * Shows a one-shot frame animation: after waiting delayTime milliseconds it reveals an image, then
 * steps an index from 0 to the last of thirteen drawable frames over 600 ms with linear easing,
 * drawing the current frame 215 dp wide. Two one-time effects run in sequence: the first reveals
 * the content, the second starts the index animation.
 */
package androidx.core

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dev.icerock.moko.resources.compose.painterResource
import kotlinx.coroutines.delay

@Composable
fun FireworksAnim(modifier: Modifier, delayTime: Long) {


    // 延迟一段时间再显示
    val shown = remember { mutableStateOf(false) }
    // Keyed on Unit, so it runs once while in composition; a later change to delayTime does not
    // restart the wait.
    LaunchedEffect(Unit) {
        delay(delayTime)
        shown.value = true
    }

    // 只有在 shown.value 为 true 时才显示内容
    if (shown.value) {

        val isRunning = remember { mutableStateOf(false) }
        // Flipping to true only after the first composition moves the target from 0 to 12, which
        // is what starts the animation; starting at true would begin at 12 with nothing to
        // animate.
        LaunchedEffect(Unit) {
            isRunning.value = true
        }

        // Remembered so the list is not rebuilt on each animation frame's recomposition.
        val images = remember {
            listOf(
                DrawableResources.image0,
                DrawableResources.image1,
                DrawableResources.image2,
                DrawableResources.image3,
                DrawableResources.image4,
                DrawableResources.image5,
                DrawableResources.image6,
                DrawableResources.image7,
                DrawableResources.image8,
                DrawableResources.image9,
                DrawableResources.image10,
                DrawableResources.image11,
                DrawableResources.image12,
            )
        }


        // 动态动画控制器
        val animatedIndex by animateIntAsState(
            targetValue = if (isRunning.value) images.size - 1 else 0, // 运行时目标值为最大值，否则为最小值
            animationSpec = repeatable(
                iterations = 1, // 动画执行的次数
                animation = tween(durationMillis = 600, easing = LinearEasing), // 动画的时间和缓动
                repeatMode = RepeatMode.Restart
            ),
            finishedListener = {
                android.util.Log.d("animateIntAsState", "finishedListener:$it")
            }
        )

        // animatedIndex stays within 0..images.size-1, so the lookup is in range; 600 ms over 12
        // steps gives about 50 ms per frame.
        Image(
            painter = painterResource(images[animatedIndex]),
            contentDescription = null,
            modifier = modifier.width(215.dp),
        )
    }
}
