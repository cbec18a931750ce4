package androidx.core

internal class PurchaseAction(
    private val actionChannel: ActionChannel,
    private val product: OrderItem,
) : () -> Unit {
    override operator fun invoke() {
        // A null productId becomes an empty string, so the buy action is still dispatched.
        actionChannel.dispatch(
            ViewAction.ShopBuyAction(
                product.productId() ?: "",
                product.quantity(),
                product.price(),
            ),
        )
    }
}
