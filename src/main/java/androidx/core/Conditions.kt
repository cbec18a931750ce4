// Symbol and LockFreeLinkedListNode are internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package androidx.core

import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.internal.Symbol

public val CONDITION_FALSE: Any = Symbol("CONDITION_FALSE")

/*
 * Unwraps a holder to the node it refers to; anything else is taken as a node itself.
 */
public val Any?.ensureActive: LockFreeLinkedListNode
get() = (this as? NodeHolder)?.node ?: this as LockFreeLinkedListNode
