package androidx.core

public val CONDITION_FALSE: Any = Symbol("CONDITION_FALSE")

/*
 * Unwraps a holder to the node it refers to; anything else is taken as a node itself.
 */
public val Any?.ensureActive: LinkedListNode
get() = (this as? NodeHolder)?.node ?: this as LinkedListNode
