/*
 * A click callback that asks the view model to start a payment for its product, tagged "SHOP".
 */
package androidx.core

import ui.main.MainAction
import ui.main.MainViewModel

internal class ShopItemClickAction(
    private val viewModel: MainViewModel,
    private val product: ProductDetailsWrapper,
) : () -> Unit {
    override operator fun invoke() {
        viewModel.handleEvent(MainAction.StartPayment(product, "SHOP"))
    }
}
