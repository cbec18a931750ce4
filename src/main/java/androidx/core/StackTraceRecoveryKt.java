/*
 * Tries kotlinx.coroutines stack-trace recovery for an exception against a continuation, and
 * returns the original exception if recovery throws.
 */
package androidx.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class StackTraceRecoveryKt {

    public static final Throwable recoverStackTrace(Throwable th, Continuation cont) {
        Intrinsics.checkNotNullParameter(th, "exception");
        Intrinsics.checkNotNullParameter(cont, "continuation");
        // Both arguments are null-checked first; recovery errors never escape this method.
        try {
            th = kotlinx.coroutines.internal.StackTraceRecoveryKt.recoverStackTrace(th, cont);
        } catch (Throwable e) {
            // keep the original exception
        }
        return th;
    }
}
