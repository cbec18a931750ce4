package androidx.core;

import java.io.Closeable;
import lombok.SneakyThrows;

public abstract class IoUtils {
    /**
     * Closes {@code closeable} if it is not null. Without a {@code cause} a failure while closing
     * propagates; with one, the failure is added to it as suppressed.
     */
    @SneakyThrows
    public static final void closeQuietly(Closeable closeable, Throwable cause) {
        if (closeable != null) {
            if (cause == null) {
                closeable.close();
                return;
            }
            // The caller's cause stays the primary failure, and a close failure never replaces it.
            try {
                closeable.close();
            } catch (Throwable closeFailure) {
                ThrowableUtils.addSuppressed(cause, closeFailure);
            }
        }
    }
}
