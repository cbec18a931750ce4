package androidx.core;

import kotlin.ExceptionsKt;
import java.io.Closeable;
import java.io.IOException;

public abstract class IoUtils {
    /**
     * Closes {@code closeable} if it is not null. Without a {@code cause} a failure while closing
     * propagates; with one, the failure is added to it as suppressed.
     */
    public static final void closeQuietly(Closeable closeable, Throwable cause) throws IOException {
        if (closeable != null) {
            if (cause == null) {
                closeable.close();
                return;
            }
            // The caller's cause stays the primary failure, and a close failure never replaces it.
            try {
                closeable.close();
            } catch (Throwable closeFailure) {
                ExceptionsKt.addSuppressed(cause, closeFailure);
            }
        }
    }
}
