// Stand-in for kotlin-reflect's ArrayMap (kotlin.reflect.jvm.internal.impl.util.ArrayMap): the
// library's class is sealed, so this repo's copies (ArrayMapImpl, SingletonList) cannot extend it.
package androidx.core

abstract class BaseArrayMap(@Suppress("UNUSED_PARAMETER") marker: Any?) : Iterable<Any> {
    constructor() : this(null)

    abstract val size: Int

    abstract operator fun set(index: Int, value: Any)

    abstract operator fun get(index: Int): Any?
}
