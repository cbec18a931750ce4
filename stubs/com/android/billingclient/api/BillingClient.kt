// Stand-in for Google Play Billing, a store service that is not rebuilt: the client classes the
// app calls, with only the members it calls. The store sells every product the app asks for, at
// the price set in [BillingClient.prices] (0.99 when none is set), and answers every purchase
// unpaid; only a test may name products in [BillingClient.paidProducts], whose purchases it then
// answers paid. Replies come on the main thread, as Play's do.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.util.UUID

class BillingResult(val responseCode: Int)

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface ConsumeResponseListener {
    fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?)
}

/** A purchase as Play signs it: its JSON holds the product, the token and the state. */
class Purchase(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)
    val purchaseToken: String get() = json.getString("purchaseToken")
    /**
     * Reads the raw JSON number and throws when the key is absent, whereas Play's Purchase turns
     * the stored state into PURCHASED or PENDING.
     */
    val purchaseState: Int get() = json.getInt("purchaseState")

    object PurchaseState {
        const val PURCHASED = 1
    }
}

class ProductDetails(val productId: String, priceAmountMicros: Long) {
    val oneTimePurchaseOfferDetails = OneTimePurchaseOfferDetails(priceAmountMicros)
    /** One-time products have no subscription offers. */
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>? = null

    class OneTimePurchaseOfferDetails(val priceAmountMicros: Long) {
        val formattedPrice: String get() = formatPrice(priceAmountMicros)
    }

    class SubscriptionOfferDetails(val offerToken: String, val offerTags: List<String>, val pricingPhases: PricingPhases)
    class PricingPhases(val pricingPhaseList: List<PricingPhase>)
    class PricingPhase(val priceAmountMicros: Long)
}

class SkuDetails(val sku: String, val priceAmountMicros: Long) {
    val price: String get() = formatPrice(priceAmountMicros)
}

/**
 * Always a dollar sign and two decimals in the default locale, so 990000 micros gives $0.99; Play
 * formats in the buyer's currency.
 */
private fun formatPrice(micros: Long) = "$%.2f".format(micros / 1_000_000.0)

class SkuDetailsParams(val skus: List<String>) {
    class Builder {
        private var skus = emptyList<String>()
        fun setSkusList(skus: List<String>) = apply { this.skus = skus }
        fun setType(type: String) = this
        fun build() = SkuDetailsParams(skus)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class QueryProductDetailsParams(val products: List<Product>) {
    class Product(val productId: String) {
        class Builder {
            private var productId = ""
            fun setProductId(productId: String) = apply { this.productId = productId }
            fun setProductType(type: String) = this
            fun build() = Product(productId)
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var products = emptyList<Product>()
        fun setProductList(products: List<Product>) = apply { this.products = products }
        fun build() = QueryProductDetailsParams(products)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams {
    class Builder {
        fun setProductType(type: String) = this
        fun build() = QueryPurchasesParams()
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class ConsumeParams(val purchaseToken: String) {
    class Builder {
        private var token = ""
        fun setPurchaseToken(token: String) = apply { this.token = token }
        fun build() = ConsumeParams(token)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

/** What to buy: the product of the first product details, or the sku. */
class BillingFlowParams(val productId: String) {
    class ProductDetailsParams(val productDetails: ProductDetails) {
        class Builder {
            private var details: ProductDetails? = null
            fun setProductDetails(details: ProductDetails) = apply { this.details = details }
            fun setOfferToken(offerToken: String) = this
            fun build() = ProductDetailsParams(details!!)
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var productId = ""
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { productId = list.first().productDetails.productId }
        fun setSkuDetails(details: SkuDetails) = apply { productId = details.sku }
        fun build() = BillingFlowParams(productId)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    object BillingResponseCode {
        const val SERVICE_TIMEOUT = -3
        const val FEATURE_NOT_SUPPORTED = -2
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    class Builder {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener!!)
    }

    var isReady = false
        private set

    private val main = Handler(Looper.getMainLooper())

    private fun reply(action: () -> Unit) {
        main.post(action)
    }

    fun startConnection(listener: BillingClientStateListener) {
        // Ready at once and always OK; Play connects in the background, can fail, and may call
        // onBillingServiceDisconnected, which never happens here.
        isReady = true
        reply { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun endConnection() {
        isReady = false
    }

    fun isFeatureSupported(feature: String) = BillingResult(BillingResponseCode.OK)

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        // Details for every id asked for; Play leaves out products it does not know.
        val details = params.products.map { ProductDetails(it.productId, priceOf(it.productId)) }
        reply { listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), details) }
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        val details = params.skus.map { SkuDetails(it, priceOf(it)) }
        reply { listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), details) }
    }

    /** Unpaid, unless a test has named the product paid: then a purchase the app must consume. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // No purchase screen opens and the activity is unused; with Play the user sees one and the
        // reply follows their choice.
        if (params.productId !in paidProducts) {
            reply { listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null) }
        } else {
            val json = JSONObject().put("productId", params.productId)
                .put("purchaseToken", UUID.randomUUID().toString())
                .put("purchaseState", Purchase.PurchaseState.PURCHASED)
            val purchase = Purchase(json.toString(), "")
            owned += purchase
            reply { listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(purchase)) }
        }
        return BillingResult(BillingResponseCode.OK)
    }

    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val consumed = owned.removeAll { it.purchaseToken == params.purchaseToken }
        val code = if (consumed) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED
        reply { listener.onConsumeResponse(BillingResult(code), params.purchaseToken) }
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        // Only paid purchases made in this process and not yet consumed, shared by every client;
        // Play also returns those kept from earlier sessions.
        val purchases = owned.toList()
        reply { listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), purchases) }
    }

    /**
     * The type is ignored and every owned purchase comes back, whereas Play returns only purchases
     * of that type.
     */
    fun queryPurchasesAsync(type: String, listener: PurchasesResponseListener) =
        queryPurchasesAsync(QueryPurchasesParams(), listener)

    companion object {
        /** Each product's price in micros; a product not named here costs 0.99. */
        val prices = mutableMapOf<String, Long>()

        /** Products whose purchases are answered paid; only a test names any. */
        val paidProducts = mutableSetOf<String>()

        /** Paid purchases not yet consumed. */
        private val owned = mutableListOf<Purchase>()

        private fun priceOf(productId: String) = prices[productId] ?: 990_000L

        @JvmStatic fun newBuilder(context: Context) = Builder()
    }
}
