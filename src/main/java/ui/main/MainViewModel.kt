/*
 * Drives the main screen and Play purchases. Construction fetches the current chapter and the shop
 * list. The chapter fills resourceState and the level fields of uiState. The shop list registers
 * product listeners and ids with GooglePayManager and queries them, filling shopProductState and
 * adShopState. A purchase moves paymentState from paying to verifying, then to paid, or to failed
 * with the purchase kept for a retry. Every update assigns a new value to these MutableState
 * objects, which the screens read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.main

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.round
import androidx.core.BaseViewModel
import androidx.core.GooglePayManager
import androidx.core.Param
import androidx.core.ProductDetailsWrapper
import androidx.core.ProductsState
import androidx.core.PurchaseState
import androidx.core.RetryData
import androidx.core.PuzzleInfo
import androidx.core.ReaderSettings
import androidx.core.ResourceDownloader
import androidx.core.result
import base.BaseActivity
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import moe.tlaster.precompose.viewmodel.viewModelScope

/** The main screen: [offset] and [hidden] place the tutorial hand over the Play button. */
data class MainUiState(
    val shopBadge: Int = 0,
    val isLoading: Boolean = false,
    val levelImageUrl: String? = null,
    val showMaxLevelDialog: Boolean = false,
    val isBusy: Boolean = false,
    val levelId: Int? = null,
    val allLevelsDone: Boolean = false,
    val offset: IntOffset = IntOffset.Zero,
    val hidden: Boolean = false
)

/** The chapter that holds the current level. */
data class ResourceState(val chapterInfo: PuzzleInfo? = null)

class MainViewModel : BaseViewModel() {
    val uiState: MutableState<MainUiState> = mutableStateOf(MainUiState())
    val resourceState: MutableState<ResourceState> = mutableStateOf(ResourceState())
    val paymentState: MutableState<PurchaseState> = mutableStateOf(PurchaseState())
    /** The Play products the shop sells, and the remove-ads product. */
    val shopProductState: MutableState<ProductsState> = mutableStateOf(ProductsState())
    /**
     * Filled by the NO_AD listener with the remove-ads product.
     */
    val adShopState: MutableState<ProductsState> = mutableStateOf(ProductsState())

    /** The level that was current when the chapter was fetched. */
    private var fetchedLevel = 0

    /**
     * Both requests start as soon as the view model is built; neither reads the other's result.
     */
    init {
        handleEvent(MainAction.GetPuzzleLevel.INSTANCE)
        handleEvent(MainAction.GetShopList.INSTANCE)
    }

    /** A level finished since the chapter was fetched, so it must be fetched again. */
    fun isRefreshNeeded(): Boolean = fetchedLevel != ReaderSettings.currentLevel.value

    fun handleEvent(action: MainAction) {
        // PlayPuzzleGame hands onSuccess the chapter as JSON made URL-safe with Uri.encode. The
        // Play button's offset is rounded to whole pixels for the tutorial hand.
        when (action) {
            MainAction.GetPuzzleLevel.INSTANCE -> getPuzzleLevel()
            is MainAction.DownloadResource -> downloadResource(action.chapterInfo)
            is MainAction.MaxLevelDialog -> uiState.value = uiState.value.copy(showMaxLevelDialog = action.showDialog)
            is MainAction.PlayPuzzleGame ->
                action.onSuccess(Uri.encode(Json.encodeToString(resourceState.value.chapterInfo)))
            is MainAction.UpdatePlayButtonGlobalOffset -> uiState.value = uiState.value.copy(offset = Offset(action.offset).round())
            MainAction.GetShopList.INSTANCE -> getShopList()
            // Queries Play for both product kinds; the listeners registered in getShopList turn
            // the results into shopProductState and adShopState.
            MainAction.CheckProducts.INSTANCE -> listOf("SHOP", "NO_AD").forEach { GooglePayManager.getInstance().querySkuDetails(it) }
            is MainAction.StartPayment -> startPayment(action.product, action.type)
            is MainAction.RetryPurchase -> verifyPurchase(action.retryData)
            // Resets to status -1, which hides the payment mask and drops any kept purchase.
            MainAction.DismissPurchaseDialog.INSTANCE -> paymentState.value = PurchaseState()
            MainAction.StartRestorePayment.INSTANCE -> restorePurchases()
            else -> Unit
        }
    }

    /**
     * fetchedLevel is taken when the reply arrives. After a player finishes level 5 and moves to
     * 6, isRefreshNeeded stays true until this runs again.
     */
    private fun getPuzzleLevel() {
        // A missing isMaxLevel leaves allLevelsDone false.
        launchRequest(
            request = { api, _, params -> api.fetchPuzzleLevel(params).result },
            onStart = { uiState.value = uiState.value.copy(isLoading = true) },
            onSuccess = { level ->
                fetchedLevel = ReaderSettings.currentLevel.value
                resourceState.value = ResourceState(level.levelInfo)
                uiState.value = uiState.value.copy(
                    isLoading = false,
                    levelId = level.levelInfo?.levelId,
                    levelImageUrl = level.levelInfo?.mainPic,
                    allLevelsDone = level.isMaxLevel == true
                )
            },
            onError = { uiState.value = uiState.value.copy(isLoading = false) }
        )
    }

    private fun downloadResource(info: PuzzleInfo) {
        // Without a URL or a level id, nothing is downloaded and no state changes. A missing
        // version counts as 1.
        val url = info.resourceUrl ?: return
        val id = info.levelId ?: return
        // The download runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            ResourceDownloader.INSTANCE.startDownloadResourceFile(url, id, info.version ?: 1, 0)
        }
    }

    /** The shop list names the Play products to show; the badge counts the ads still to watch for items. */
    private fun getShopList() {
        // Example: ad items priced "5" with goodsCurNum 2 and priced "3" with goodsCurNum 4 give a
        // badge of 3 + 0 = 3, and a price that is not a number counts as 0. The listeners and both
        // id lists are set before CheckProducts asks Play, and a null noAdsId leaves the NO_AD
        // list empty.
        launchRequest(
            request = { api, _, params -> api.fetchShopList(params).result },
            onSuccess = { shop ->
                val adsLeft = shop.shopList.filter { it.goodsType == 4 }
                    .sumOf { ((it.goodsPrice?.toIntOrNull() ?: 0) - it.goodsCurNum).coerceAtLeast(0) }
                uiState.value = uiState.value.copy(shopBadge = adsLeft)
                GooglePayManager.getInstance()
                    .addTypeListener("SHOP") { _, products ->
                        products.forEach { product ->
                            shop.payList.firstOrNull { it.goodsId == product.getProductId() }?.let {
                                // Play products that match a payList entry by id take its icon and
                                // its amount as a text label; unmatched products keep their own.
                                product.imageUrl = it.goodsIcon
                                product.label = it.goodsNum.toString()
                            }
                        }
                        shopProductState.value = ProductsState(products)
                    }
                    .addTypeListener("NO_AD") { _, products -> adShopState.value = ProductsState(products) }
                    .setSkuIds("SHOP", shop.payList.mapNotNull { it.goodsId })
                GooglePayManager.getInstance().setSkuIds("NO_AD", listOfNotNull(shop.noAdsId))
                handleEvent(MainAction.CheckProducts.INSTANCE)
            }
        )
    }

    private fun startPayment(product: ProductDetailsWrapper, type: String) {
        // Without an activity in front, the purchase does not start and the mask stays as it was.
        val activity = BaseActivity.current?.get() ?: return
        // The mask shows paying before Play's screen opens.
        paymentState.value = PurchaseState(0)
        // Success passes the purchase's data and token, with the kind bought, on to verification.
        // Failure shows status 2 with no purchase kept.
        GooglePayManager.getInstance()
            .setRechargeCallbacks(
                { data, _, _, token, _ -> verifyPurchase(RetryData(data, token, type)) },
                { paymentState.value = PurchaseState(2) }
            )
            .startGooglePlay(activity, product)
    }

    /** The server checks the purchase and pays it; only then is it consumed in Play. */
    private fun verifyPurchase(retryData: RetryData) {
        // On failure, the purchase is kept in the state so RetryPurchase can send the same data
        // and token again. On success, ads are removed when the purchase was NO_AD or the server
        // reports removeAds.
        launchRequest(
            request = { api, body, params -> api.verifyPayment(body, params).result },
            params = { Json.encodeToString(Param(payload = retryData.data, transactionId = retryData.token)) },
            onStart = { paymentState.value = PurchaseState(1) },
            onSuccess = { result ->
                GooglePayManager.getInstance().consumePurchase(retryData.token, 0)
                ReaderSettings.applyState(result.assetsVO)
                if (retryData.type == "NO_AD" || result.removeAds) ReaderSettings.setAdsRemoved(true)
                paymentState.value = PurchaseState(3)
            },
            onError = { paymentState.value = PurchaseState(2, retryData) }
        )
    }

    private fun restorePurchases() {
        // Any error shows status 5, the same as finding nothing to restore; status 4 appears only
        // when the server reports removed ads.
        launchRequest(
            request = { api, body, params -> api.verifyPaymentWithBody(body, params).result },
            onStart = { paymentState.value = PurchaseState(1) },
            onSuccess = { result ->
                if (result.removeAds) ReaderSettings.setAdsRemoved(true)
                paymentState.value = PurchaseState(if (result.removeAds) 4 else 5)
            },
            onError = { paymentState.value = PurchaseState(5) }
        )
    }
}
