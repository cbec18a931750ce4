/*
 * Shows the puzzle game for one level, using a view model keyed on its level info. It sets the
 * sound mode once on entry and sends back presses to dismissRequest, along with whether a reward
 * may be claimed.
 */
package androidx.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import moe.tlaster.precompose.viewmodel.viewModel

@Composable
fun GameScreen(
    gameLevelInfo: GameLevelInfo,
    splitPuzzleViewModel: SplitPuzzleViewModel = viewModel(SplitPuzzleViewModel::class, listOf(gameLevelInfo)) { SplitPuzzleViewModel(gameLevelInfo) },
    density: Density = LocalDensity.current,
    onClickEvent: (String) -> Unit,
    onFinishPuzzle: () -> Unit,
    dismissRequest: (Boolean) -> Unit
) {
    // Keyed on Unit, so this runs on first composition only, not on recompositions.
    LaunchedEffect(Unit) {
        SoundManager.companion.getInstance().setMode(2)
    }
    gamePage(onClickEvent, dismissRequest, onFinishPuzzle, splitPuzzleViewModel, density)

    CollectEffect(splitPuzzleViewModel)

    BackHandler(true) {
        val questionState = splitPuzzleViewModel.questionState.value

        // Back is ignored while the question is closed or submitting.
        if (!questionState.close && !questionState.submitting)
            dismissRequest(splitPuzzleViewModel.canClaimReward())
    }
}

fun SplitPuzzleViewModel.canClaimReward(): Boolean {
    val iStartTimes = gameState.value.startTimes
    // Only even start counts up to 10 qualify, and then a non-null, correct answer is needed: 4
    // with a correct answer gives true, while 3 or 12 give false.
    return if (iStartTimes <= 10 && iStartTimes % 2 == 0) {
        val questionState = questionState.value
        questionState.answer != null && questionState.isCorrect
    } else
        false
}
