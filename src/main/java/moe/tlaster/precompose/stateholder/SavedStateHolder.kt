/*
 * Nests a saveable state registry under a parent. Every registry call goes to the inner registry
 * d, which is filled from the parent c's entry for key and saved back into c under that same key.
 */
package moe.tlaster.precompose.stateholder

import androidx.compose.runtime.saveable.SaveableStateRegistry

class SavedStateHolder(
    val key: String,
    val c: SaveableStateRegistry?,
) : SaveableStateRegistry, AutoCloseable {
    private val d = SaveableStateRegistry(
        c?.consumeRestored(key) as? Map<String, List<Any?>>,
        { c?.canBeSaved(it) ?: true }
    )
    /**
     * When c is null, e is also null and close does nothing.
     */
    private val e = c?.registerProvider(
        key
    ) {
        performSave()
    }

    override fun registerProvider(
        key: String,
        valueProvider: () -> Any?
    ): SaveableStateRegistry.Entry = d.registerProvider(
        key,
        valueProvider
    )

    override fun canBeSaved(value: Any): Boolean = d.canBeSaved(value)

    override fun consumeRestored(key: String): Any? = d.consumeRestored(key)

    override fun performSave(): Map<String, List<Any?>> = d.performSave()

    fun a(key: String) = SavedStateHolder(key, this)

    override fun close() {
        e?.unregister()
    }
}
