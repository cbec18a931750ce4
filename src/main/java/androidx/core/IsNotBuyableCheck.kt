/*
 * Returns true when checkLimit is false, or when goodsCurNum is below goodsPrice parsed as an Int
 * (0 if null or not numeric).
 */
package androidx.core

/** Purely a buyability check. */
class IsNotBuyableCheck(
    private val checkLimit: Boolean,
    private val item: ProductItem,
) : () -> Boolean {
    override fun invoke(): Boolean =
        !checkLimit || (item.goodsCurNum < (item.goodsPrice?.toIntOrNull() ?: 0))
}
