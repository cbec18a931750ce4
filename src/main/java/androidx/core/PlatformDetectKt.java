/*
 * Detects whether android.os.Build can be loaded and exposes the result through isAndroid; the
 * check runs only once, in the static initializer.
 */
package androidx.core;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class PlatformDetectKt {
    public static final boolean hasAndroidBuild;

    public static final boolean isAndroid() {
        return hasAndroidBuild;
    }

    static {
        Object p0;
        try {
            Result.Companion companion = Result.Companion;
            // Any Throwable from loading, such as ClassNotFoundException on a plain JVM, makes the
            // flag false.
            p0 = Class.forName("android.os.Build");
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            p0 = ResultKt.createFailure(th);
        }
        // The probe's outcome is stored in the flag.
        boolean isSuccess = !(p0 instanceof Result.Failure);
        hasAndroidBuild = isSuccess;
    }
}
