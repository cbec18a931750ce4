/*
 * Shares one zero-length KSerializer array for callers that need an empty one.
 */
package androidx.core;

import kotlinx.serialization.KSerializer;

public abstract class ArrayConstants {
    public static final KSerializer[] EMPTY = new KSerializer[0];
}
