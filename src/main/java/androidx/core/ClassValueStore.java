/*
 * Supplies a fresh ClassCacheValue for each Class on first lookup, which ClassValue then caches
 * for that class.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;

public final class ClassValueStore extends ClassValue {
    @Override
    public ClassCacheValue computeValue(Class type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return new ClassCacheValue();
    }
}
