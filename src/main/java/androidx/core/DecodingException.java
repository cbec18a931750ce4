/*
 * Signals a decoding failure as an IOException with a message and an optional cause.
 */
package androidx.core;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.IOException;

public final class DecodingException extends IOException {
    public DecodingException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * When bit 2 of mask is set, the cause is treated as omitted and becomes null. For example,
     * mask 2 gives a null cause.
     */
    public DecodingException(String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
        this(message, (mask & 2) != 0 ? null : cause);
    }
}
