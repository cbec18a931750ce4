/*
 * A callback that dispatches lv2.c with a product's goods id, type and current number to an action
 * channel.
 */
package androidx.core

internal class PurchaseAction(
    private val actionChannel: ActionChannel,
    private val product: ProductItem,
) : () -> Unit {
    override operator fun invoke() {
        // A null goodsId is sent as an empty string.
        actionChannel.dispatch(
            lv2.c(
                product.goodsId ?: "",
                product.goodsType,
                product.goodsCurNum,
            ),
        )
    }
}
