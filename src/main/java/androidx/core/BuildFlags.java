package androidx.core;

public abstract class BuildFlags {
    public static final boolean isDebugBuild() {
        return false;
    }

    public static final String selectByBuild(String releaseValue, String debugValue) {
        Checks.checkParameter(releaseValue, "releaseValue");
        Checks.checkParameter(debugValue, "debugValue");
        return isDebugBuild() ? debugValue : releaseValue;
    }
}
