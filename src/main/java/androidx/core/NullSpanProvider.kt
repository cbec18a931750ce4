package androidx.core

/** Constant `{ null }` provider: returns null for every item. */
object NullSpanProvider : (Any?) -> Nothing? {
    /**
     * The key is ignored, so the result is null for every item.
     */
    override fun invoke(key: Any?): Nothing? = null
}
