/*
 * Drives the shop screen. ActionChannel keeps the server's item list in uiState and turns
 * dispatched events into list fetches and purchases of items for gold, diamonds or a watched ad.
 * ShopGridContent lays out the grid from that state together with MainViewModel's Play products,
 * and ShopItemCell shows one server item. Play payments are tracked in MainViewModel, while
 * ShopStrings and status4Message supply the texts for its payment mask. A successful purchase
 * applies the returned assets and then refetches the list, so the counts in the grid come from the
 * server rather than from local arithmetic.
 */
package androidx.core

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.leedoitsoft.jigsawitall.shared.R
import com.seiko.imageloader.rememberImagePainter
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ui.main.MainViewModel

/** A Play purchase for the server to verify: its signed data, its token and what it was bought for ("SHOP" or "NO_AD"). */
data class RetryData(val data: String, val token: String, val type: String)

/**
 * The payment mask: [status] -1 hidden, 0 paying, 1 verifying, 2 failed (Retry verifies [product]
 * again, or only closes without one), 3 paid, 4 restored, 5 nothing restored.
 */
data class PurchaseState(val status: Int = -1, val product: RetryData? = null)

/** Play products of one kind, cheapest first. */
class ProductsState(private val list: List<ProductDetailsWrapper> = emptyList()) {
    /**
     * Returns the list as given. The default is empty, so the grid shows no Play products until
     * MainViewModel replaces the state.
     */
    fun products(): List<ProductDetailsWrapper> = list
}

/** The shop's items from the server; [retryRequest] is an item for an ad that the server refused. */
data class ShopUiState(
    val isLoading: Boolean = false,
    val items: List<ProductItem> = emptyList(),
    val retryRequest: RetryRequest? = null
)

/** What the retry dialog sends again: the item ([offerToken]) and its count ([productId]). */
data class RetryRequest(val message: String, val offerToken: String, val productId: Int?)

/** The shop's view model: its list, and buying an item for gold, diamonds or a watched ad. */
class ActionChannel : BaseViewModel() {
    /**
     * A single state object that is replaced by copy on every change, so each field keeps its
     * value unless a handler names it.
     */
    val uiState: MutableState<ShopUiState> = mutableStateOf(ShopUiState())

    /**
     * The first case closes the retry dialog and the second reloads the list. The third buys with
     * event.a() as the goods id, event.c() as the type and event.b() as the count. The last sets
     * the loading flag directly.
     */
    fun dispatch(event: lv2) {
        when (event) {
            is lv2.a -> uiState.value = uiState.value.copy(retryRequest = null)
            is lv2.b -> fetchShopList()
            is lv2.c -> buy(event.a(), event.c(), event.b())
            is lv2.d -> uiState.value = uiState.value.copy(isLoading = event.a())
        }
    }

    private fun fetchShopList() {
        // A failed fetch only clears loading and keeps the items already shown.
        launchRequest(
            request = { api, _, params -> api.fetchShopList(params).result },
            onStart = { uiState.value = uiState.value.copy(isLoading = true) },
            onSuccess = { shop -> uiState.value = uiState.value.copy(isLoading = false, items = shop.shopList) },
            onError = { uiState.value = uiState.value.copy(isLoading = false) }
        )
    }

    /** An item for an ad (type 4) carries the record of the watched ad; its failure may be retried. */
    private fun buy(goodsId: String, type: Int, num: Int?) {
        // Only type 4 sends the watched-ad record in lcStats; other types send null there.
        // showError is off for type 4 because its failure opens the retry dialog instead. On
        // success, loading is left on: the refetch that follows sets it again and clears it when
        // the list arrives or fails.
        launchRequest(
            request = { api, body, params -> api.buyShopItem(body, params).result },
            params = {
                Json.encodeToString(
                    Param(goodsId = goodsId, type = type, num = num?.toString(), lcStats = RewardPrefs.getToken().takeIf { type == 4 })
                )
            },
            onStart = { uiState.value = uiState.value.copy(isLoading = true, retryRequest = null) },
            onSuccess = { result ->
                ReaderSettings.applyState(result.assetsVO)
                fetchShopList()
            },
            onError = { error ->
                val retry = if (type == 4) RetryRequest(error.message.orEmpty(), goodsId, num) else null
                uiState.value = uiState.value.copy(isLoading = false, retryRequest = retry)
            },
            showError = type != 4
        )
    }
}

/** The shop grid: the Play products three to a row, the remove-ads card and restore, then the server's items two to a row. */
fun ShopGridContent(
    downloadState: State<ShopUiState>,
    mainViewModel: MainViewModel,
    viewModel: ActionChannel,
): LazyGridScope.() -> Unit = {
    item(span = MaxLineSpanOne, content = ShopScreenComposables.topSpacerLambda)
    val products = mainViewModel.shopProductState.value.products()
    items(products.size, span = { ItemSpanTwoColumns(this, products[it]) }) { index ->
        with(ShopGridItem(products, mainViewModel)) { invoke(index) }
    }
    item(span = MaxLineSpanTwo, content = ShopScreenComposables.smallSpacerLambda)
    item(span = MaxLineSpanThree) { ProductCardItem(mainViewModel).ItemContent(this) }
    item(span = MaxLineSpanFour) { RemoveAdsItem(mainViewModel).ItemContent(this) }
    item(span = MaxLineSpanFive, content = ShopScreenComposables.boxTextLambda)
    items(downloadState.value.items, span = ItemSpanThreeColumns) { item -> ShopItemCell(item, viewModel) }
    item(span = FullLineSpan, content = ShopScreenComposables.bottomSpacerLambda)
}

/** One of the server's items: its picture, what it gives, and its price button. */
@Composable
private fun ShopItemCell(item: ProductItem, viewModel: ActionChannel) {
    // The cell is painted with a stretched background image, and its picture, amount and price
    // button are centered over it.
    Column(
        modifier = Modifier
            .padding(vertical = 3.5.dp)
            .paint(PainterResources.painter(DrawableResources.itemShopShortHorizontal), contentScale = ContentScale.FillBounds),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ComposeImage(rememberImagePainter(item.goodsIcon.orEmpty()), modifier = Modifier.padding(top = 5.dp).width(48.dp).height(48.dp))
        // Shows the amount the item gives with a plus sign; for example, goodsNum 50 shows +50.
        AppText("+${item.goodsNum}", fontSize = 15.sp, color = Color(0xFFFFDCB2))
        AppCard(
            modifier = Modifier.padding(bottom = 3.3.dp),
            width = 94.6.dp,
            enabled = IsNotBuyableCheck(item.goodsType == 4, item)(),
            onClick = OrderStatusHandler(item, viewModel),
        ) {
            // The price button's face comes from ShopButtonContent for this item.
            with(ShopButtonContent(item)) { invoke() }
        }
    }
}

/**
 * Shop headings share the color of the item amounts and take their size from the caller.
 */
@Composable
fun ShopTitle(modifier: Modifier, title: String, fontSize: TextUnit) =
    AppText(title, modifier, fontSize = fontSize, color = Color(0xFFFFDCB2))

/** The shop's restore row, while ads are still shown. */
object OptionalSlotBuilder {
    // Returns no slot at all once ads are removed, so the caller shows no restore row. The flag is
    // read each time this is called.
    fun optionalContent(onRestore: () -> Unit): (@Composable BoxScope.() -> Unit)? =
        if (ReaderSettings.adsRemoved.value) null else {
            {
                // The restore text sits at the slot's right edge, 30 dp in, and a click shows no
                // ripple.
                AppText(
                    stringResource(StringResource(R.string.restore_purchases)),
                    Modifier.align(Alignment.CenterEnd).padding(end = 30.dp).noRippleClickable(onRestore),
                    fontSize = 14.sp,
                    color = Color(0xFFFFDCB2)
                )
            }
        }
}

/** The payment mask's texts (see [PurchaseState]). */
object ShopStrings {
    /**
     * These return resources unresolved, so code outside composition can pick one by status.
     * status4Message instead resolves its text during composition.
     */
    fun status1() = StringResource(R.string.payment_verifying)
    fun status2() = StringResource(R.string.payment_failed)
    fun status3() = StringResource(R.string.payment_done)
    fun status5() = StringResource(R.string.restore_none)
    fun retryLabel() = StringResource(R.string.retry)
}

@Composable
fun status4Message(): String = stringResource(StringResource(R.string.restore_done))
