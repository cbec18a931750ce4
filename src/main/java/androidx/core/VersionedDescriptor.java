package androidx.core;
import kotlin.jvm.internal.Intrinsics;

public abstract class VersionedDescriptor implements Comparable {
    public abstract ta0 getKey();

    public abstract boolean isStable();

    // On equal keys an unstable descriptor sorts after a stable one.
    public int compareVersion(VersionedDescriptor other) {
        Intrinsics.checkNotNullParameter(other, "other");
        int result = getKey().compareTo(other.getKey());
        // With equal keys: this unstable and other stable gives 1, and both stable gives 0.
        // This stable and other unstable gives -1.
        return (result != 0 || isStable() == other.isStable()) ? result : (isStable() ? -1 : 1);
    }

    @Override
    public int compareTo(Object obj) {
        // The cast means comparing against any other type throws ClassCastException.
        return compareVersion((VersionedDescriptor) obj);
    }
}
