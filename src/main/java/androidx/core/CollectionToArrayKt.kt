/*
 * Copies a collection into an array in iteration order, going by what the iterator yields rather
 * than the reported size: the array is trimmed when fewer elements arrive and grown by about half
 * when more do. The first overload allocates its own array and returns the shared empty array when
 * nothing is yielded. The second fills the caller's array when it is large enough, otherwise a new
 * array of the same component type.
 */
package androidx.core

val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

/**
 * Returns an array containing all elements of [collection].
 *
 * The returned array preserves the iteration order of the collection.
 */
fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val it = collection.iterator()
        if (it.hasNext()) {
            var result: Array<Any?> = arrayOfNulls<Any>(size)
            var index = 0
            while (true) {
                result[index] = it.next()
                if (index + 1 >= result.size) {
                    if (!it.hasNext()) return result
                    // grow by half when the collection yields more than its size
                    var newSize = ((index + 1) * 3 + 1).ushr(1)
                    // For example, 4 filled slots with more elements coming gives (4*3+1)>>>1 = 6.
                    // If that arithmetic overflows, the size is capped at Int.MAX_VALUE - 2, and
                    // an array already at the cap throws.
                    if (newSize <= index + 1) {
                        newSize = Int.MAX_VALUE - 2
                        if (index + 1 >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    }
                    result = result.copyOf(newSize)
                } else {
                    // The iterator ended before the reported size: for example, size 5 with only 3
                    // elements yields a copy of length 3.
                    if (!it.hasNext()) return result.copyOf(index + 1)
                }
                index++
            }
        }
    }
    return EMPTY_ARRAY
}

fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val it = collection.iterator()
    if (!it.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) array else
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var index = 0
    while (true) {
        result[index] = it.next()
        if (index + 1 >= result.size) {
            if (!it.hasNext()) return result
            var newSize = ((index + 1) * 3 + 1).ushr(1)
            if (newSize <= index + 1) {
                newSize = Int.MAX_VALUE - 2
                if (index + 1 >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
            }
            result = result.copyOf(newSize)
        } else {
            if (!it.hasNext()) {
                if (result === array) {
                    // The caller's array had room, so the null after the last element marks where
                    // the copied elements end.
                    array[index + 1] = null
                    return array
                }
                return result.copyOf(index + 1)
            }
        }
        index++
    }
}
