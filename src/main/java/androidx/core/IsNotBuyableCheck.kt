package androidx.core

/** Purely a buyability check. */
class IsNotBuyableCheck(
    private val checkLimit: Boolean,
    private val item: OrderItem,
) : () -> Boolean {
    /**
     * Returns true when limits are not checked or count is still below the limit.
     */
    override fun invoke(): Boolean =
        !checkLimit || (item.count < (item.limit?.num() ?: 0))
}
