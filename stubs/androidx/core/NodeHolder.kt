// Stand-in for kotlinx-coroutines' Removed (kotlinx.coroutines.internal): the library's class is
// private to its file, so this repo's Conditions.kt cannot name it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package androidx.core

import kotlinx.coroutines.internal.LockFreeLinkedListNode

class NodeHolder(@JvmField val node: LockFreeLinkedListNode)
