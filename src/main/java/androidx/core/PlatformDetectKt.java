package androidx.core;

public abstract class PlatformDetectKt {
    public static final boolean hasAndroidBuild;

    public static final boolean isAndroid() {
        return hasAndroidBuild;
    }

    static {
        hasAndroidBuild = false;
        Object p0;
        try {
            Result.Companion companion = Result.Companion;
            // Looks up android.os.Build by name; a missing class is captured as a failed Result
            // instead of thrown.
            p0 = Result.constructorImpl(Class.forName("android.os.Build"));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            p0 = Result.constructorImpl(ResultKt.createFailure(th));
        }
        // The probe's outcome is not stored; the flag keeps its initial value.
        Result.isSuccessImpl(p0);
    }
}
