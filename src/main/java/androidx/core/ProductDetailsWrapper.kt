/*
 * Adapts Play Billing's ProductDetails and SkuDetails to one shape for the shop, choosing each
 * field by the wrapped object's runtime type; any other object gives an empty id, 0 and empty
 * text.
 */
package androidx.core

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

/** A Play product from either query: [ProductDetails] (Billing 5+) or the older [SkuDetails]. */
class ProductDetailsWrapper(private val details: Any) {
    /** The picture and the amount that the shop shows with the product (the server's shop list). */
    var imageUrl: String? = null
    var label: String = ""

    fun getDetails(): Any? = details

    fun getProductId(): String = when (details) {
        is ProductDetails -> details.productId
        is SkuDetails -> details.sku
        else -> ""
    }

    /**
     * Micros are millionths of the currency unit, e.g. 990000 for 0.99; a ProductDetails without
     * one-time offer details, such as a subscription, gives 0.
     */
    fun getPriceAmountMicros(): Long = when (details) {
        is ProductDetails -> details.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
        is SkuDetails -> details.priceAmountMicros
        else -> 0L
    }

    /** The price as the store formats it. */
    fun displayText(): String = when (details) {
        is ProductDetails -> details.oneTimePurchaseOfferDetails?.formattedPrice.orEmpty()
        is SkuDetails -> details.price
        else -> ""
    }
}
