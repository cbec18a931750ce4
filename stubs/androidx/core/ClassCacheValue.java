// Stand-in for kotlinx-serialization's MutableSoftReference (kotlinx.serialization.internal): the
// library's class is package-private, so this repo's ClassValueStore cannot name it.
package androidx.core;

/**
 * Empty, unlike the library's MutableSoftReference, which holds a soft reference.
 */
public final class ClassCacheValue {
}
