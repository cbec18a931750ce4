/*
 * Renders the main screen's play button and decides what a tap does. A derived canPlay flag
 * combines the view model's busy and loading state with a local availability flag. A
 * download-event collector clears that flag while the current level's resources download and sets
 * it again when the download finishes or fails. A tap runs an ordered chain of checks: all levels
 * done, missing or stale chapter info, invalid response, too little stamina, then play. The face
 * shows a loading indicator, the PLAY label with its stamina cost, or the download percentage with
 * a bar.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import androidx.compose.material3.LinearProgressIndicator
import androidx.core.DrawableResources
import androidx.core.GlobalStore
import androidx.core.LoadingIndicator
import androidx.core.ReaderSettings
import androidx.core.ResourceDownloader
import androidx.core.ResponseValidationKt
import androidx.core.ScreenEvent
import androidx.core.noRippleClickable
import dev.icerock.moko.resources.compose.painterResource

@Composable
fun PlayButton(mainViewModel: MainViewModel, onClickEvent: (String) -> Unit) {
    // Starts true so the button works before any download event arrives; only the collector below
    // changes it.
    val isAvailable = remember { mutableStateOf(true) }
    val progress = remember { mutableStateOf(0f) }
    // derivedStateOf re-reads uiState and isAvailable, so readers recompose only when the combined
    // boolean actually flips.
    val canPlay by remember {
        derivedStateOf {
            val state = mainViewModel.uiState.value
            !state.isBusy && !state.isLoading && isAvailable.value
        }
    }

    // Tracks the download of the current level's resources
    LaunchedEffect(ResourceDownloader.INSTANCE.eventFlow) {
        ResourceDownloader.INSTANCE.eventFlow.collect { event ->
            val levelId = mainViewModel.uiState.value.levelId
            // Events for other resources are dropped, and with no level id every event is ignored,
            // so progress and availability keep their last values.
            if (levelId == null || levelId != event.resourceID) {
                return@collect
            }
            // Progress is written before the state branch, so the bar also moves for states that
            // leave availability alone.
            progress.value = event.progress
            // Downloading and Waiting lock the button; Succeed and Failed unlock it, so after a
            // failure the player can tap again and retry.
            when (event.state) {
                is ResourceDownloader.DownloadState.Downloading,
                ResourceDownloader.DownloadState.Waiting.INSTANCE -> isAvailable.value = false

                is ResourceDownloader.DownloadState.Succeed,
                is ResourceDownloader.DownloadState.Failed -> isAvailable.value = true
                else -> {}
            }
        }
    }
    Box(modifier = Modifier
        .width(148.dp)
        .onGloballyPositioned { coordinates ->
            if (ReaderSettings.currentLevel.value == 1) {
                // The root position is packed into one Long and reported only while the current
                // level is 1.
                mainViewModel.handleEvent(MainAction.UpdatePlayButtonGlobalOffset(coordinates.positionInRoot().packedValue))
            }
        }
        .noRippleClickable {
            val res = mainViewModel.resourceState.value.chapterInfo
            // Taps are ignored while busy, loading or downloading, so no actions pile up.
            if (!canPlay) {
                return@noRippleClickable
            }
            when {
                // Branches are tested in order, so a player who finished every level gets the
                // dialog even with stale data. For example, with a stamina count of 3 and
                // staminaPerLevel 5, the tap raises the global Loading event instead of starting
                // the game.
                mainViewModel.uiState.value.allLevelsDone -> mainViewModel.handleEvent(
                    MainAction.MaxLevelDialog(true)
                )

                // Null chapter info or a pending refresh fetches the level again rather than
                // playing stale content.
                res == null || mainViewModel.isRefreshNeeded() -> mainViewModel.handleEvent(MainAction.GetPuzzleLevel.INSTANCE)

                // An invalid response starts a resource download; its events for this level then
                // lock the button through the collector above.
                !ResponseValidationKt.isValidResponse(res) -> mainViewModel.handleEvent(MainAction.DownloadResource(res))

                // Compares against the same play cost shown as the cost label below.
                GlobalStore.viewModel().getProgressStateFlow().value.count < ReaderSettings.staminaPerLevel ->
                    GlobalStore.viewModel().handleEvent(ScreenEvent.Loading(true))

                else -> mainViewModel.handleEvent(
                    MainAction.PlayPuzzleGame(
                        { onClickEvent("GameScreen/$it") }
                    )
                )
            }
        }) {
        // Desaturated look while the button cannot be used
        val GrayScaleMatrix by lazy {
            // Saturation 0 turns the button art gray. The lazy delegate builds the filter only
            // when canPlay is false.
            ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
        }
        Image(
            painterResource(DrawableResources.INSTANCE.buttonYellow), null,
            modifier = Modifier.fillMaxWidth(),
            colorFilter = if (canPlay) null else GrayScaleMatrix
        )
        // Busy or loading wins over the download view, so the spinner hides any progress bar.
        when {
            mainViewModel.uiState.value.isBusy || mainViewModel.uiState.value.isLoading -> LoadingIndicator(
                Modifier.align(Alignment.Center)
            )

            isAvailable.value -> {
                Text(
                    text = "PLAY", fontSize = 33.sp, color = Color(0xFFF8CD85), modifier = Modifier
                        .align(Alignment.TopCenter)
                        .graphicsLayer {
                            // A graphics-layer translation lifts the label 6dp without changing
                            // how the Box lays it out.
                            translationY = -6.dp.toPx()
                        })
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 7.dp)
                ) {
                    Image(
                        painterResource(DrawableResources.INSTANCE.stamina), null,
                        modifier = Modifier.width(9.dp),
                    )
                    // Shows the same staminaPerLevel value the tap handler checks against.
                    Text(text = "-${ReaderSettings.staminaPerLevel}", fontSize = 16.sp, color = Color(0xFFF8CD85))
                }
            }

            else -> {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 14.dp)
                ) {
                    // For example, progress 0.427 becomes 42.7, and toInt truncates it to 42%.
                    Text(
                        text = "${(progress.value * 100).toInt()}%",
                        fontSize = 24.sp, color = Color(0xFFF8CD85),
                    )
                    // Progress is passed as a lambda, so the bar reads the current value each time
                    // it draws.
                    LinearProgressIndicator(
                        { progress.value },
                        Modifier.size(129.dp, 7.dp),
                        Color(0xFFFFEB3B),
                        Color(0x7F000000),
                        StrokeCap.Round,
                    )
                }
            }
        }
    }
}
