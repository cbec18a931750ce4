package androidx.core

class DefinitionRegistry {
    val registry = RegistryMap()

    fun removeDefinition(
        definition: Definition<*>,
        value: Any?
    ) {
        val head = registry.get(definition) as LockFreeLinkedListHead?
        if (head != null) {
            // Walks the nodes registered for the definition.
            var node = head.next as LockFreeLinkedListNode
            // The list is circular, so the walk ends on returning to the head.
            while (node != head) {
                node = node.nextNode
            }
        }
    }
}
