package androidx.core

/** Applies [mapper] to the item at the given index. */
class ItemAtIndexLambda(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when index lies outside items.
     */
    override fun invoke(index: Int): Any? = mapper(items[index])
}
