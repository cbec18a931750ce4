/*
 * Centered grid item content that shows a remove-ads button bound to the first product in the view
 * model's ad-shop state. Clicking the button asks the view model to start a payment for that
 * product, tagged "NO_AD".
 */
package androidx.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import ui.main.MainAction
import ui.main.MainViewModel

internal class ProductCardItem(private val viewModel: MainViewModel) {
    @Composable
    fun ItemContent(lazyGridItemScope: LazyGridItemScope) {
        Box(contentAlignment = Alignment.Center) {
            // Because of derivedStateOf, the value is recomputed only when adShopState changes,
            // and remember keeps one derived state across recompositions.
            val state: State<ProductDetailsWrapper?> = remember {
                // The cast requires adShopState to hold a ProductsState; any other value throws a
                // ClassCastException.
                derivedStateOf {
                    (viewModel.adShopState.value as ProductsState).products().firstOrNull()
                }
            }
            RemoveAdsButton(state) {
                val value = state.value
                // With no products the value is null, so the click does nothing.
                if (value != null) {
                    viewModel.handleEvent(MainAction.StartPayment(value, "NO_AD"))
                }
            }
        }
    }
}
