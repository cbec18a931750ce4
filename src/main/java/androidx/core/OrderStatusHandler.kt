/*
 * Handles a press on a shop product and does nothing when goodsId is null. Types 1 and 2 dispatch
 * lv2.c, built from the id, type and current count, to viewModel. Type 4 acts only while
 * goodsCurNum is below the parsed goodsPrice: it saves an encrypted record, then shows a rewarded
 * ad whose three callbacks are bound to viewModel and the item.
 */
package androidx.core

import kotlin.random.Random

class OrderStatusHandler(
    private val item: ProductItem,
    private val viewModel: ActionChannel,
) : () -> Unit {
    override fun invoke() {
        val status = item.goodsType
        if (item.goodsId == null) return

        if (status == 1 || status == 2) {
            viewModel.dispatch(lv2.c(item.goodsId ?: "", item.goodsType, item.goodsCurNum))
        } else if (status == 4) {
            if (item.goodsCurNum < (item.goodsPrice?.toIntOrNull() ?: 0)) {
                val adGoodsId = System.currentTimeMillis()
                val rawBody = "${AuthSession.instance.getUserId()}#$adGoodsId#-1#${(0..9).random(Random)}#${(0..4).random(Random)}"

                // The same timestamp that is embedded in the record is passed as the save key, so
                // the stored body and its key carry one value.
                RewardPrefs.save(CryptoUtils.encrypt(rawBody), adGoodsId)

                RewardedAdManager.show(
                    ToggleCallback(viewModel),
                    DismissAction(viewModel),
                    PurchaseAction(viewModel, item)
                )
            }
        }
    }
}
