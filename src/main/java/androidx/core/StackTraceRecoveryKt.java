package androidx.core;

public abstract class StackTraceRecoveryKt {

    /**
     * Any failure during recovery is swallowed and the original exception is returned. cont is
     * only null-checked.
     */
    public static final Throwable recoverStackTrace(Throwable th, Continuation cont) {
        Intrinsics.checkNotNullParameter(th, "exception");
        Intrinsics.checkNotNullParameter(cont, "continuation");
        try {
            th = ExceptionsKt.recoverWithCause(th, th.getCause());
        } catch (Throwable e) {
            // keep the original exception
        }
        return th;
    }
}
