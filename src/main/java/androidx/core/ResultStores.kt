/*
 * Holds one volatile string visible across threads. snapshot returns it as Any, and load gives an
 * empty string when it is unset.
 */
package androidx.core

/** The store behind currentString, named by the sources but defined nowhere in them: one string, loaded once. */
class ResultStore {
    @Volatile var value: String? = null
    fun snapshot(): Any? = value
    suspend fun load(): String = value ?: ""
}

object Stores {
    private val store = ResultStore()
    fun current(): ResultStore = store
    fun prepare() {}
}

object Values {
    fun unwrap(value: Any?): Any? = value
}
