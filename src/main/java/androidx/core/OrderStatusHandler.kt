package androidx.core

import kotlin.random.Random

class OrderStatusHandler(
    private val item: OrderItem,
    private val viewModel: ActionChannel,
) : () -> Unit {
    override fun invoke() {
        val status = item.status
        // Items without a goods id do nothing when clicked.
        if (item.goodsId == null) return

        // Statuses 1 and 2 send a buy action. Status 4 shows an ad only while count is below the
        // numeric limit, and a missing limit counts as zero.
        if (status == 1 || status == 2) {
            viewModel.send(ViewAction.ShopBuyAction(item.goodsId ?: "", item.type, item.count))
        } else if (status == 4) {
            if (item.count < (item.limit?.num() ?: 0)) {
                val adGoodsId = DeviceInfo.currentTime()
                val rawBody = "${AuthSession.getUserId()}#$adGoodsId#-1#${pick(0..9, Random)}#${pick(0..4, Random)}"

                // The pending record is saved before the ad is shown. It is keyed by the same time
                // value that is embedded in the body.
                PendingStore.save(CryptoUtils.encode(rawBody), adGoodsId)

                AdController.show(
                    ToggleCallback(viewModel),
                    DismissAction(viewModel),
                    PurchaseAction(viewModel, item)
                )
            }
        }
    }
}
