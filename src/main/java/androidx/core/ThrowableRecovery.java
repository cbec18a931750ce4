/*
 * Returns a copy of an exception with a new cause attached and the original stack trace kept. It
 * returns the exception itself when the cause is null, is already its cause, or the copy fails.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThrowableRecovery {
    public static final Throwable recoverWithCause(Throwable exception, Throwable throwable) {
        Throwable recovered;
        Intrinsics.checkNotNullParameter(exception, "<this>");
        if (throwable == null || Intrinsics.areEqual(exception.getCause(), throwable) || (recovered = ThrowableCopier.copyWithCause(exception, throwable)) == null) {
            return exception;
        }
        recovered.setStackTrace(exception.getStackTrace());
        return recovered;
    }
}
