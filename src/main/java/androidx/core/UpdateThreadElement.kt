/*
 * Fold step that updates the thread context for each ThreadContextElement and records the element,
 * along with the old value its update returns, in the shared ThreadContextState; other elements
 * pass through unchanged.
 */
package androidx.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object UpdateThreadElement :
    Function2<ThreadContextState, CoroutineContext.Element, ThreadContextState> {
    fun updateElement(state: ThreadContextState, element: CoroutineContext.Element): ThreadContextState =
        state.apply { if (element is ThreadContextElement<*>) appendElement(element, element.updateThreadContext(state.context)) }

    override fun invoke(p1: ThreadContextState, p2: CoroutineContext.Element) = updateElement(p1, p2)
}
