package androidx.core;

public final class ClassValueStore extends ClassValue {
    @Override
    public ClassCacheValue computeValue(Class type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return new ClassCacheValue();
    }
}
