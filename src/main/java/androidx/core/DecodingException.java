package androidx.core;

import java.io.IOException;

public final class DecodingException extends IOException {
    public DecodingException(String message, Throwable cause) {
        super(message, cause);
    }

    public DecodingException(String message, Throwable cause, int mask, w80 marker) {
        // Mask bit 2 set means cause was omitted, so null is stored as the cause.
        this(message, (mask & 2) != 0 ? null : cause);
    }
}
