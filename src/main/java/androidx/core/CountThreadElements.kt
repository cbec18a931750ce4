/*
 * Fold step that tallies the ThreadContextElements in a coroutine context and leaves the
 * accumulator unchanged for any other element.
 */
package androidx.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object CountThreadElements :
    Function2<Any?, CoroutineContext.Element, Any?> {

    fun countElement(acc: Any?, element: CoroutineContext.Element): Any? =
        if (element is ThreadContextElement<*>) {
            (acc.let { if (it is Int) it else null } ?: 1).let { if (it == 0) element else it + 1 }
        } else acc

    override fun invoke(p1: Any?, p2: CoroutineContext.Element): Any? = countElement(p1, p2)
}
