/*
 * Records thread-context elements with the values they replaced, so restore can undo them in
 * reverse order of appending.
 */
package androidx.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

public class ThreadContextState(
    @JvmField
    public val context: CoroutineContext,
    size: Int
) {
    /**
     * The arrays are sized up front, and appending more than size elements throws
     * ArrayIndexOutOfBoundsException.
     */
    private val values = arrayOfNulls<Any>(size)
    private val threadContextElements = arrayOfNulls<ThreadContextElement<Any?>>(size)
    private var index = 0

    @Suppress("UNCHECKED_CAST")
    fun appendElement(element: ThreadContextElement<*>, old: Any?) {
        values[index] = old
        threadContextElements[index++] = element as ThreadContextElement<Any?>
    }

    fun restore(context: CoroutineContext) {
        // we need to restore old values in reverse order
        for (i in threadContextElements.indices.reversed()) {
            // Every slot is visited, so all size slots must be filled before restore, or !!
            // throws.
            threadContextElements[i]!!.restoreThreadContext(context, values[i])
        }
    }
}
