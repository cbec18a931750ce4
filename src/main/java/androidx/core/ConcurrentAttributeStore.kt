/*
 * Keeps attributes in a ConcurrentHashMap and resolves computeIfAbsent with a plain lookup first,
 * then an insert-if-missing.
 */
package androidx.core

import io.ktor.util.AttributeKey

import java.util.concurrent.ConcurrentHashMap

/**
 * Thread safe implementation of [AttributeStore]
 */
class ConcurrentAttributeStore : AttributeStore() {

    override val attributes = ConcurrentHashMap<AttributeKey<*>, Any>()

    override fun <T : Any> computeIfAbsent(key: AttributeKey<T>, block: () -> T): T {
        val root = attributes[key]
        if (root != null) {
            @Suppress("UNCHECKED_CAST")
            return root as T
        }

        val value: T = block()
        // Under contention, block may run in several threads, but only the first stored value is
        // kept and returned to every caller.
        val result = attributes.putIfAbsent(key, value) ?: value

        @Suppress("UNCHECKED_CAST")
        return result as T
    }
}
