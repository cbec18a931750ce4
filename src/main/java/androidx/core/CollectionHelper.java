/*
 * Returns the Collection given by calling a() on the source.
 */
package androidx.core;

import java.util.Collection;

public abstract class CollectionHelper {
    public static Collection asCollection(com.applovin.exoplayer2.common.a.h source) {
        return source.a();
    }
}
