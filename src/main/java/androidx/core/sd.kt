package androidx.core

/**
 * Array reflection and index bounds helpers.
 */
public object sd {
    @JvmStatic
    fun <T> arrayOfNulls(reference: Array<T>, size: Int): Array<T> {
        val type = reference.javaClass.componentType
        return java.lang.reflect.Array.newInstance(type, size) as Array<T>
    }

    @JvmStatic
    fun b(toIndex: Int, size: Int) {
        // A toIndex equal to size is accepted; only larger values throw.
        if (toIndex > size) {
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }
}
