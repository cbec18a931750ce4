// Symbol is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol

/**
 * Returned when the context has no thread elements, so the restore step can return at once.
 */
private val noThreadElementsMarker = Symbol("NO_THREAD_ELEMENTS")


private val countThreadElements: Function2<Any?, CoroutineContext.Element, Any?> =
    CountThreadElements

private val findElementFold: Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> =
    FindThreadElement

private val updateElementFold: Function2<ThreadContextState, CoroutineContext.Element, ThreadContextState> =
    UpdateThreadElement

/**
 * Undoes updateThreadContext2 from its returned state: the marker means there is nothing to undo,
 * a ThreadContextState restores itself, and any other value belongs to a lone element.
 */
fun restoreThreadContext2(context: CoroutineContext, oldState: Any?) {
    if (oldState === noThreadElementsMarker) return
    if (oldState is ThreadContextState) {
        oldState.restore(context)
        return
    }
    // With one element, the fold finds it and hands it the saved old value.
    val threadState = context.fold(
        null,
        findElementFold
    ) as ThreadContextElement<Any?>
    threadState.restoreThreadContext(context, oldState)
}

// Either the number of thread context elements or the single element itself.
fun foldThreadElements(context: CoroutineContext): Any =
    context.fold(0, countThreadElements)!!

fun updateThreadContext2(context: CoroutineContext, oldState: Any?): Any? {
    // A null oldState makes the count happen here, while a caller may pass an earlier fold result
    // instead.
    val finalState = oldState ?: foldThreadElements(context)
    if (finalState == 0) {
        return noThreadElementsMarker
    }
    // With several elements, each is updated in turn into a state sized by the count.
    if (finalState is Int) {
        return context.fold(
            ThreadContextState(context, finalState),
            updateElementFold
        )
    }
    // Only a lone element reaches this point, and its own update result becomes the saved state.
    val threadState = finalState as ThreadContextElement<Any?>
    return threadState.updateThreadContext(context)
}
