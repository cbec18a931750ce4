package ui.main

import androidx.compose.ui.geometry.Offset
import androidx.core.ProductDetailsWrapper
import androidx.core.PuzzleInfo
import androidx.core.RetryData

/** What the main screen asks of [MainViewModel.handleEvent]. */
sealed interface MainAction {
    data object CheckProducts : MainAction
    data object ClearMainData : MainAction
    data object DismissPurchaseDialog : MainAction
    data class DownloadResource(val chapterInfo: PuzzleInfo) : MainAction
    data object GetPuzzleLevel : MainAction
    data object GetShopList : MainAction
    data class MaxLevelDialog(val showDialog: Boolean) : MainAction
    data class PlayPuzzleGame(val onSuccess: (String) -> Unit) : MainAction
    data class RetryPurchase(val retryData: RetryData) : MainAction
    data class StartPayment(val product: ProductDetailsWrapper, val type: String) : MainAction
    data object StartRestorePayment : MainAction
    data object UpdateLevelImage : MainAction
    data class UpdatePlayButtonGlobalOffset(val offset: Offset) : MainAction
}
