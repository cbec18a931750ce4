/*
 * Grid item content made of a full-width, 24.2dp-high box aligned to the top start. The box hosts
 * the optional content built by OptionalSlotBuilder. The builder is given a callback that sends
 * the view model a restore-payment request.
 */
package androidx.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.main.MainAction
import ui.main.MainViewModel

internal class RemoveAdsItem(private val viewModel: MainViewModel) {
    @Composable
    fun ItemContent(lazyGridItemScope: LazyGridItemScope) {
        // The fixed height holds the row at 24.2dp whether or not content is drawn.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.2.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The builder may return no content, in which case nothing is drawn.
            OptionalSlotBuilder.optionalContent {
                // Each call sends the same StartRestorePayment instance through handleEvent.
                viewModel.handleEvent(MainAction.StartRestorePayment.INSTANCE)
            }?.invoke(this)
        }
    }
}
