package androidx.core

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

/** A Play product from either query: [ProductDetails] (Billing 5+) or the older [SkuDetails]. */
class ProductDetailsWrapper(private val details: Any) {
    fun getDetails(): Any? = details

    fun getPriceAmountMicros(): Long = when (details) {
        is ProductDetails -> details.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
        is SkuDetails -> details.priceAmountMicros
        else -> 0L
    }
}
