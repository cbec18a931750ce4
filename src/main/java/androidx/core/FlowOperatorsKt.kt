// systemProp is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.core

import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.internal.systemProp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transform

/**
 * Read from the named system property; 16 when unset, and limited to 1 through Int.MAX_VALUE.
 */
public val DEFAULT_CONCURRENCY: Int = systemProp(
    "kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Int.MAX_VALUE
)

/**
 * Emits exactly one transformed value per upstream value, in upstream order.
 */
public fun <T, R> Flow<T>.transformCollect(transformer: suspend (value: T) -> R): Flow<R> =
    transform { emit(transformer(it)) }


/**
 * A new upstream value cancels the still-running transform of the previous one.
 */
public fun <T, R> Flow<T>.transformFlow(
    transform: suspend FlowCollector<R>.(value: T) -> Unit
): Flow<R> = transformLatest(transform)
