// Stand-in for ktor-utils' AttributesJvmBase (internal in ktor 3): the members ConcurrentAttributeStore overrides.
package androidx.core

import io.ktor.util.AttributeKey

abstract class AttributeStore {
    abstract val attributes: MutableMap<AttributeKey<*>, Any>

    abstract fun <T : Any> computeIfAbsent(key: AttributeKey<T>, block: () -> T): T
}
