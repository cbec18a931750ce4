package androidx.core;

public final class TypeProvider extends yh1 implements eq0 {
    public final qg1 $type;

    public TypeProvider(qg1 type) {
        super(1);
        this.$type = type;
    }

    /**
     * Ignores its argument and always returns the type given at construction.
     */
    public final qg1 provideType(ru1 it) {
        d51.h(it, "it");
        return this.$type;
    }

    @Override
    public Object invoke(Object obj) {
        return provideType((ru1) obj);
    }
}
