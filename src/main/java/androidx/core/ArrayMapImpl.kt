/*
 * Stores non-null values in a sparse, growable array indexed by position, where null marks an
 * empty slot; size counts filled slots and the iterator yields them in index order.
 */
package androidx.core

class ArrayMapImpl(
    private var values: Array<Any?>,
    initialSize: Int
) : BaseArrayMap() {

    constructor() : this(arrayOfNulls<Any>(20), 0)

    override var size: Int = initialSize
        private set

    override fun set(index: Int, value: Any) {
        ensureCapacity(index)
        // Only a previously empty slot raises size, so overwriting a value keeps the count.
        if (values[index] == null) size++
        values[index] = value
    }

    override fun get(index: Int): Any? {
        return values.getOrNull(index)
    }

    fun ensureCapacity(size: Int) {
        if (values.size <= size) {
            // Doubles capacity or, if still too small, grows to index + 1; capacity 20 with index
            // 50 gives 51.
            val tmp = values.copyOf(maxOf(values.size * 2, size + 1))
            values = tmp
        }
    }

    override fun iterator(): Iterator<Any> {
        return object : AbstractIterator<Any>() {
            var index = -1
            override fun computeNext() {
                while (++index < values.size && values[index] == null) {
                }
                if (index >= values.size) done()
                else setNext(values[index]!!)
            }
        }
    }

    companion object
}
