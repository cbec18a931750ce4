/*
 * Chooses between a release and a debug string. isDebugBuild is hard-wired to false, so
 * selectByBuild always returns releaseValue after checking that both arguments are non-null.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class BuildFlags {
    public static final boolean isDebugBuild() {
        return false;
    }

    public static final String selectByBuild(String releaseValue, String debugValue) {
        Intrinsics.checkNotNullParameter(releaseValue, "releaseValue");
        Intrinsics.checkNotNullParameter(debugValue, "debugValue");
        return isDebugBuild() ? debugValue : releaseValue;
    }
}
