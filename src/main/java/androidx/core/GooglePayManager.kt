/*
 * Wraps one shared Play Billing client for one-time ("inapp") products: it connects, loads product
 * details per caller-defined type, launches purchases and consumes purchased items. Callers
 * register SKU ids and per-type listeners, then call initialize. A successful connection consumes
 * owned purchases and fetches details for every registered type, delivered sorted by price.
 * Purchase results from the client's update listener go to purchaseCallback or onFailure, while
 * consumePurchase retries and reports once through rechargeCallback. Connection failures reconnect
 * at once up to 10 times, then a coroutine waits ten minutes before resetting the counter.
 */
package androidx.core

import android.app.Activity
import android.content.Context
import android.widget.Toast
import app.BaseApp
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * GooglePayManager
 * 管理 Google Play Billing 流程：连接结算服务、查询商品、购买、消耗。
 * 单例，通过 getInstance() 获取实例。
 */
class GooglePayManager {

    companion object {
        /**
         * Lazy with SYNCHRONIZED mode builds the instance on the first getInstance call and at
         * most once even under concurrent calls, so every caller shares the same client, callbacks
         * and maps.
         */
        private val sharedInstance: GooglePayManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GooglePayManager() }
        fun getInstance(): GooglePayManager = sharedInstance
    }

    /**
     * Built by initialize and reused until release nulls it; every billing call goes through ?. or
     * an early return, so calls made before initialize or after release do nothing.
     */
    private var billingClient: BillingClient? = null
    /**
     * Cached by getBillingClientStateListener so each reconnect passes the same listener object to
     * startConnection.
     */
    private var billingClientStateListener: BillingClientStateListener? = null
    private var purchasesUpdatedListener: PurchasesUpdatedListener? = null
    /**
     * Called once per successful purchase with the signed JSON, two nulls, the purchase token and
     * 1; the token is the value consumePurchase takes.
     */
    private var purchaseCallback: ((String, String?, String?, String, Int) -> Unit)? = null
    /**
     * Invoked for every purchase update that is not OK with purchases, before any toast.
     */
    private var onFailure: (() -> Unit)? = null //失败回调
    /**
     * One-shot: consumePurchase calls it with true or false and then clears it, so it must be set
     * again before the next consume if a result is wanted.
     */
    private var rechargeCallback: ((Boolean) -> Unit)? = null
    /**
     * A successful setup leaves this unchanged, so only the ten-minute job resets it to 0.
     */
    private var rechargeReconnectCount = 0
    private var rechargeReconnectJob: Job? = null

    /**
     * The same type string must be used in setSkuIds and addTypeListener, since loaded results are
     * routed by this key.
     */
    private val skuIdsMap = mutableMapOf<String, List<String>>()                 // key= 商品类型 value= 商品id
    /**
     * One listener per type; adding again for a type replaces the previous listener.
     */
    private val onSkusLoadedCallbacks: MutableMap<String, (String, List<ProductDetailsWrapper>) -> Unit> =
        mutableMapOf()                                      // key= 商品类型 value= 拉取到商品列表后的回调
    private fun showToast(msg: String) { //显示Toast消息
        Toast.makeText(BaseApp.getContext(), msg, Toast.LENGTH_SHORT).show()
    }

    /**设置消耗结果回调
     * @param listener Function1<Boolean, Unit>
     * @return GooglePayManager
     */
    fun setPayResultListener(listener: (Boolean) -> Unit): GooglePayManager {
        this.rechargeCallback = listener
        return this
    }

    /**
     *设置充值回调
     * @param rechargeAction Function5<String, String?, String?, String, Int, Unit>
     * @param cancelCallback Function0<Unit>
     * @return GooglePayManager
     */
    fun setRechargeCallbacks(
        rechargeAction: (String, String?, String?, String, Int) -> Unit,
        cancelCallback: () -> Unit
    ): GooglePayManager {
        this.purchaseCallback = rechargeAction
        this.onFailure = cancelCallback
        return this
    }

    /** 添加某类型的 SKU 拉取回调，区分不同类型,
     * @param type 商品类型
     * @param listener Function2<String, List<ProductDetailsWrapper>, Unit>
     * @return GooglePayManager
     */
    fun addTypeListener(
        type: String,
        listener: (String, List<ProductDetailsWrapper>) -> Unit
    ): GooglePayManager {
        onSkusLoadedCallbacks[type] = listener
        return this
    }

    /**
     *设置指定类型的 SKU 列表
     * @param type 商品类型
     * @param ids 商品id列表
     */
    fun setSkuIds(type: String, ids: List<String>) {
        // Replaces any earlier list; ids present when setup succeeds are fetched then, ids set
        // later need an explicit querySkuDetails call.
        skuIdsMap[type] = ids
    }

    /**释放资源 */
    fun release() {
        //清除连接状态监听
        if (billingClientStateListener != null) {
            billingClientStateListener = null
        }
        purchaseCallback = null
        onFailure = null
        rechargeCallback = null
        // 清除重连 Job
        rechargeReconnectJob?.cancel()
        rechargeReconnectJob = null
        //取消 BillingClient 的连接
        billingClient?.endConnection()
        // With the client and purchasesUpdatedListener both null, the next initialize builds a
        // fresh client with a new update listener.
        billingClient = null
        //取消购买通知监听
        if (purchasesUpdatedListener != null) {
            purchasesUpdatedListener = null
        }
        // A new session needs setSkuIds and addTypeListener again before its setup can load
        // products.
        skuIdsMap.clear()
        onSkusLoadedCallbacks.clear()
    }

    /**筛选带有指定标签的优惠
     * @param type 标签
     * @return List<com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails>带有该标签的优惠
     */
    private fun List<ProductDetails.SubscriptionOfferDetails>.filterByTag(type: String): MutableList<ProductDetails.SubscriptionOfferDetails> =
        this.filter { it.offerTags.contains(type) }.toMutableList()

    /**启动google支付
     * @param activity 活动
     * @param productDetails 交易详情
     */
    fun startGooglePlay(activity: Activity, productDetails: ProductDetailsWrapper) {
        //提交信息
        val details: Any? = productDetails.getDetails()
        // getDetails returns Any?, so the branch follows the runtime type; any other value,
        // including null, launches nothing and calls no callback.
        when (details) {
            is ProductDetails -> {
                //在带有"prepaidbasic"标签的优惠中选出价格最低的报价标记（可以没有）
                val offers = details
                    .subscriptionOfferDetails
                    ?.filterByTag("prepaidbasic")
                // Example: tagged offers A with phases 0 and 9,990,000 micros and B with 4,990,000
                // give A's token, since A holds the lowest phase. A null offer list or no tagged
                // offer leaves the token empty.
                val selectedOfferToken =
                    offers?.let { offerList -> findCheapestOfferToken(offerList) } ?: ""

                // An empty token skips setOfferToken, so the params carry only the product
                // details.
                val params =
                    if (selectedOfferToken.isNotEmpty()) {
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(details)
                            .setOfferToken(selectedOfferToken)
                            .build()
                    } else {
                        BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()
                    }
                //将配置好的产品详情参数添加到 BillingFlowParams 构建器中
                val paraList =
                    BillingFlowParams
                        .newBuilder()
                        .setProductDetailsParamsList(listOf(params))
                        .build()
                //启动购买流程
                billingClient?.launchBillingFlow(activity, paraList)
            }

            is SkuDetails -> {
                // As in the branch above, the flow's outcome is not read here; purchases arrive
                // through the listener set in initialize.
                val pp =
                    BillingFlowParams
                        .newBuilder()
                        .setSkuDetails(details)
                        .build()
                //启动购买流程
                billingClient?.launchBillingFlow(activity, pp)
            }
        }
    }

    /**查找最便宜的报价标记
     * @param offerList List<ProductDetails.SubscriptionOfferDetails>
     * @return String 最便宜的报价标记
     */
    private fun findCheapestOfferToken(offerList: List<ProductDetails.SubscriptionOfferDetails>): String {
        // Starting at Long.MAX_VALUE lets the first phase seen always become the candidate.
        var lowestPrice = Long.MAX_VALUE
        var bestToken = ""
        if (offerList.isNotEmpty()) {
            for (offer in offerList) {
                for (phase in offer.pricingPhases.pricingPhaseList) {
                    // Every phase of every offer is compared, so an offer wins by its single
                    // cheapest phase, not its total; strict less-than keeps the earlier offer on
                    // ties.
                    if (phase.priceAmountMicros < lowestPrice) {
                        lowestPrice = phase.priceAmountMicros
                        bestToken = offer.offerToken
                    }
                }
            }
            return bestToken
        }
        return bestToken
    }

    /**链接结算
     */
    fun initialize(context: Context): GooglePayManager {
        // The context and listener are bound only when the client is first built; later calls
        // reuse it and only reconnect if needed.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(context)
                .setListener(purchasesUpdatedListener())
                .enablePendingPurchases()
                .build()
        }
        reconnectPaymentService()
        return this
    }

    /**重启支付服务
     */
    private fun reconnectPaymentService() {
        val bc = billingClient ?: return
        // Skipping a ready client avoids a second startConnection; each attempt reports back
        // through the shared state listener.
        if (!bc.isReady) {
            bc.startConnection(getBillingClientStateListener())
        }
    }

    /**连接状态监听
     * @return BillingClientStateListener 连接状态监听
     * @Description: 继承  BillingClientStateListener 接口
     * @Description: 实现  onBillingSetupFinished 方法 和 onBillingServiceDisconnected 方法
     * @Description: 当连接成功时，调用 queryPurchases 方法
     * @Description: 当连接失败时，调用 scheduleReconnect 方法
     */
    private fun getBillingClientStateListener(): BillingClientStateListener {
        //如果已经创建了监听，则直接返回该监听
        if (billingClientStateListener == null) {
            billingClientStateListener = object : BillingClientStateListener {
                /**当连接成功时，调用 queryPurchases 方法
                 * @param billingResult BillingResult
                 */
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Owned purchases are consumed first, then details are requested for every
                    // type registered at this moment; a non-OK setup result counts as one failed
                    // attempt.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        queryPurchases()
                        if (skuIdsMap.keys.isNotEmpty()) {
                            skuIdsMap.keys.forEach { type ->
                                querySkuDetails(type)
                            }
                        }
                    } else {
                        // 连接失败时安排重连
                        scheduleReconnect()
                    }
                }

                /**当连接失败时，调用 scheduleReconnect 方法
                 */
                override fun onBillingServiceDisconnected() {
                    // 随机断开也需要重连
                    scheduleReconnect()
                }
            }
        }
        return billingClientStateListener!!
    }

    /**
     * 规划重新连接,如果失败次数大于10次，则不再重连,并在10分钟后重连
     */
    private fun scheduleReconnect() {
        // Example: failures 1 through 10 reconnect at once; the 11th, with the count at 10,
        // schedules the delayed retry instead.
        if (rechargeReconnectCount < 10) {
            rechargeReconnectCount++
            reconnectPaymentService()
        } else {
            //如果大于最大重连次数，则不再重连,并在10分钟后重连
            rechargeReconnectJob?.cancel()
            rechargeReconnectJob = null
            // 用协程在后台延迟执行，10 分钟后再重置计数并重连。
            val job = CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.IO) {
                //非阻塞的暂停 600000 毫秒的时间
                delay(10 * 60 * 1000L)
                //将重连次数重置为 0,每次到了10分钟后重连的时候都视为第一次
                rechargeReconnectCount = 0
                // The delay runs on Dispatchers.IO, then switches to Main so startConnection is
                // called from the main thread.
                withContext(Dispatchers.Main) {
                    reconnectPaymentService()
                }
            }
            job.start()
            rechargeReconnectJob = job
        }
    }

    /**
     *初始化购买流程监听
     */
    private fun purchasesUpdatedListener(): PurchasesUpdatedListener {
        if (purchasesUpdatedListener == null) {
            // Registered with the client in initialize, so it receives the outcome of
            // launchBillingFlow calls on that client.
            purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
                    //购买成功
                    purchases.forEach { p ->
                        val signedData = mapOf(
                            "data" to p.originalJson,
                            "signature" to p.signature
                        )
                        // Each purchase becomes a JSON object with keys data, holding the
                        // purchase's original JSON, and signature.
                        val signedDataList: String = Json.encodeToString(signedData)
                        // Nothing here consumes the purchase; that depends on the caller passing
                        // the token to consumePurchase, or on queryPurchases at a later setup.
                        purchaseCallback?.invoke(signedDataList, null, null, p.purchaseToken, 1)
                    }
                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                    //用户取消
                    onFailure?.invoke()
                } else {
                    // Also reached for OK with a null or empty list; onFailure runs first, then a
                    // toast only for the listed codes, so other codes show nothing.
                    onFailure?.invoke()
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                            showToast("feature not supported")
                        }

                        BillingClient.BillingResponseCode.USER_CANCELED -> {
                            showToast("user canceled")
                        }

                        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                            showToast("billing unavailable")
                        }

                        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                            showToast("item unavailable")
                        }

                        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                            showToast("item already_owned")
                        }

                        BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                            showToast("item not owned")
                        }

                        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                            showToast("service disconnected")
                        }

                        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                            showToast("service unavailable")
                        }

                        BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> {
                            showToast("service timeout")
                        }
                    }
                }
            }
        }
        return purchasesUpdatedListener!!
    }

    /**消耗购买流程
     * @param purchaseToken 订单token
     * @param recount 已尝试次数
     */
    fun consumePurchase(purchaseToken: String, recount: Int) {
        // Example: recount 0 gives count 1; failures retry with counts 1 to 4, and the call with
        // recount 4 reaches 5 and reports false, so at most five attempts are made.
        val count = recount + 1
        val consumeParams = ConsumeParams
            .newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        // Without a client the request is never sent and rechargeCallback is not called.
        billingClient?.consumeAsync(consumeParams) { result, outToken ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // Clearing after the call makes the result one-shot: when several purchases are
                // consumed, only the first to finish reports.
                rechargeCallback?.invoke(true)
                rechargeCallback = null
                log("googlePlay --> 处理购买交易成功")
            } else {
                // 消耗失败
                when (result.responseCode) {
                    BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                        log("feature not supported")
                    }

                    BillingClient.BillingResponseCode.USER_CANCELED -> {
                        log("user canceled")
                    }

                    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                        log("billing unavailable")
                    }

                    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                        log("item unavailable")
                    }

                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                        log("item already_owned")
                    }

                    BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                        log("item not owned")
                    }

                    BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                        log("service disconnected")
                    }

                    BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                        log("service unavailable")
                    }

                    BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> {
                        log("service timeout")
                    }
                }
                // The retry is issued from inside the async callback with no delay between
                // attempts.
                if (count < 5) {
                    consumePurchase(purchaseToken, count)
                } else {
                    rechargeCallback?.invoke(false)
                    rechargeCallback = null
                }
            }
        }
    }

    /** 查询已购买的商品并消耗 */
    fun queryPurchases() {
        // Does nothing without a client or before it is ready.
        val client = billingClient ?: return
        if (client.isReady) {
            // The feature check picks between the QueryPurchasesParams overload and the
            // string-type overload; both query inapp items.
            val supported = client.isFeatureSupported("fff")
            if (supported.responseCode == BillingClient.BillingResponseCode.OK) {
                client.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType("inapp")
                        .build()
                ) { billingSubscribeResult, purchases ->
                    purchases.forEach {
                        // Only PURCHASED items are consumed, each starting a fresh retry count of
                        // 0; pending purchases are skipped.
                        if (it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            log("queryPurchases --> $client")
                            consumePurchase(it.purchaseToken, 0)
                        }
                    }
                }
            } else {
                client.queryPurchasesAsync("inapp") { billingInAppResult, purchases ->
                    purchases.forEach {
                        if (it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            log("queryPurchases --> $client")
                            consumePurchase(it.purchaseToken, 0)
                        }
                        log("$client")
                    }
                }
            }
        }
    }

    /** 获取 SKU 详情，根据类型查询不同的产品
     * @param type 商品类型
     */
    fun querySkuDetails(
        type: String
    ) {
        val ids = skuIdsMap[type]
        if (ids.isNullOrEmpty()) return
        val client = billingClient ?: return
        //重连
        if (!client.isReady) {
            // Calling this while disconnected counts as one failed reconnect attempt, and the type
            // is not queried again here; the next successful setup queries all registered types.
            scheduleReconnect()
            return
        }
        // OK uses the ProductDetails API, otherwise the legacy SkuDetails API.
        val support = client.isFeatureSupported("fff")
        //支持商品详情查询
        if (support.responseCode == BillingClient.BillingResponseCode.OK) {
            //构建查询描述
            queryProductDetails(type)
        } else {
            queryProducts(type)
        }
    }


    /** 查询商品详情 (Billing 5+)
     * @param type 商品类型
     */
    private fun queryProductDetails(type: String) {
        val ids = skuIdsMap[type]
        if (ids.isNullOrEmpty()) return
        val list = mutableListOf<QueryProductDetailsParams.Product>()
        ids.forEach {
            //遍历创建产品
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)//指定产品id
                .setProductType("inapp")
                .build()
            list.add(product)
        }
        val parm =
            QueryProductDetailsParams.newBuilder() //构建查询商品详情参数
                .setProductList(list)
                .build()
        //查询商品类型信息
        billingClient?.queryProductDetailsAsync(parm) { billingResult, productDetailsList ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || productDetailsList.isEmpty()) return@queryProductDetailsAsync
            // A failed or empty result returns before this, so the type's listener is never called
            // then; wrapping lets both API paths hand listeners the same type.
            val wrapped = productDetailsList.map { ProductDetailsWrapper(it) }
            val sorted = wrapped.sortedWith(SkuDetailsComparator())
            // If no listener was added for the type, the loaded details are dropped.
            onSkusLoadedCallbacks[type]?.invoke(type, sorted)
        }
    }

    /**
     * Legacy SkuDetails query for the same type and ids, used when the feature check fails;
     * results reach the same per-type listener.
     */
    private fun queryProducts(productsType: String) {
        val ids = skuIdsMap[productsType]
        if (ids.isNullOrEmpty()) return
        val subsParamsBuilder = SkuDetailsParams.newBuilder()
        subsParamsBuilder.setSkusList(ids).setType("inapp")
        //查询 Builder 构建参数
        billingClient?.querySkuDetailsAsync(subsParamsBuilder.build()) { billingResult, list ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || list.isNullOrEmpty()) return@querySkuDetailsAsync
            val wrapped = list.map { ProductDetailsWrapper(it) }
            // Also orders ascending by getPriceAmountMicros, so listeners get the same order from
            // either path.
            val sorted = wrapped.sortedWith(SkuDetailsComparatorAlt())
            onSkusLoadedCallbacks[productsType]?.invoke(productsType, sorted)
        }
    }

    private fun log(msg: String) {
        Log.d("GooglePay", msg)
    }
}
