/*
 * Checked exception whose message puts a fixed explanation in front of the rejected Content-Type
 * value.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;

public final class BadContentTypeException extends Exception {
    public BadContentTypeException(String str) {
        super("Bad Content-Type format: " + str);
        Intrinsics.checkNotNullParameter(str, "value");
    }
}
