package androidx.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

@Composable
fun GameScreen(
    gameLevelInfo: GameLevelInfo,
    splitPuzzleViewModel: SplitPuzzleViewModel = initViewModel(SplitPuzzleViewModel::class) { SplitPuzzleViewModel(gameLevelInfo) },
    density: Density = LocalDensity.current,
    onClickEvent: (Int) -> Unit,
    onFinishPuzzle: () -> Unit,
    dismissRequest: (Boolean) -> Unit
) {
    // Keyed on Unit, so the sound mode is set once when this screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        SoundManager.getInstance().setMode(2)
    }
    gamePage(onClickEvent, dismissRequest, onFinishPuzzle, splitPuzzleViewModel, density)

    CollectEffect(splitPuzzleViewModel)

    BackHandler(true) {
        val questionState = splitPuzzleViewModel.observeQuestionState().value

        // Back is ignored while the question is finished or still submitting.
        if (!questionState.isFinished && !questionState.isSubmitting)
            dismissRequest(splitPuzzleViewModel.canClaimReward())
    }
}

/**
 * True only when startTimes is even and at most 10, and the current answer is non-null and
 * correct; e.g. 4 can claim, 3 or 12 cannot.
 */
fun SplitPuzzleViewModel.canClaimReward(): Boolean {
    val iStartTimes = observeGameState().value.startTimes
    return if (iStartTimes <= 10 && iStartTimes % 2 == 0) {
        val questionState = observeQuestionState().value
        questionState.answer != null && questionState.isCorrect
    } else
        false
}
