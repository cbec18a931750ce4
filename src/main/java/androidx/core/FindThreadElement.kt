/*
 * Fold step that returns the first ThreadContextElement met in a coroutine context; once one is
 * found, later elements are ignored, and other elements leave null.
 */
package androidx.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object FindThreadElement :
    Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    fun findThreadElement(
        found: ThreadContextElement<*>?,
        element: CoroutineContext.Element
    ): ThreadContextElement<*>? = found ?: (element as? ThreadContextElement<*>)

    override fun invoke(p1: ThreadContextElement<*>?, p2: CoroutineContext.Element) = findThreadElement(p1, p2)
}
