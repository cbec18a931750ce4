/*
 * Keeps a copy-on-write map from event definitions to lock-free linked lists, reaching internal
 * Ktor and coroutines types through the file-level suppressions; removeDefinition looks up the
 * list for a definition and walks its nodes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(io.ktor.utils.io.InternalAPI::class, kotlinx.coroutines.InternalCoroutinesApi::class)

package androidx.core

import io.ktor.events.EventDefinition
import io.ktor.util.collections.CopyOnWriteHashMap
import kotlinx.coroutines.internal.LockFreeLinkedListHead
import kotlinx.coroutines.internal.LockFreeLinkedListNode

class DefinitionRegistry {
    val registry = CopyOnWriteHashMap<EventDefinition<*>, LockFreeLinkedListHead>()

    fun removeDefinition(
        definition: EventDefinition<*>,
        value: Any?
    ) {
        // A definition with no entry leaves nothing to walk.
        val head = registry.get(definition) as LockFreeLinkedListHead?
        if (head != null) {
            // Walks the nodes registered for the definition.
            var node = head.next as LockFreeLinkedListNode
            // The list is circular, so arriving back at the head ends the walk.
            while (node != head) {
                node = node.nextNode
            }
        }
    }
}
