package androidx.core;

/**
 * Resolves the primitive type for componentType from the module passed in.
 */
public final class r30$a extends yh1 implements eq0 {
    public final t82 val$b;

    public r30$a(t82 componentType) {
        super(1);
        this.val$b = componentType;
    }

    public final qg1 a(ru1 it) {
        d51.h(it, "it");
        rz2 primitiveType = it.l().O(this.val$b);
        d51.g(primitiveType, "it.builtIns.getPrimitive\u2026KotlinType(componentType)");
        return primitiveType;
    }

    /**
     * A non-ru1 argument throws ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        return a((ru1) o);
    }
}
