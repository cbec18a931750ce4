/*
 * Orders ProductDetailsWrapper values ascending by getPriceAmountMicros; GooglePayManager sorts
 * legacy SkuDetails results with it.
 */
package androidx.core

class SkuDetailsComparatorAlt : Comparator<ProductDetailsWrapper> {
    override fun compare(o1: ProductDetailsWrapper, o2: ProductDetailsWrapper): Int {
        val i = o1.getPriceAmountMicros()
        val i2 = o2.getPriceAmountMicros()
        return compareValues(i, i2)
    }
}
