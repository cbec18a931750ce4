package androidx.core;

import java.util.List;

public abstract class SimpleTypeBase implements z8, ug1 {
    public int hashCache;

    public SimpleTypeBase() {
    }

    public SimpleTypeBase(w80 marker) {
        this();
    }

    public final int computeHashCode() {
        // When tg1.a holds, the identity hash from Object is used instead.
        if (tg1.a(this)) {
            return super.hashCode();
        }
        // Combines the descriptor, the type arguments and nullability; a nullable type adds 1 to
        // ((c*31)+a)*31.
        return (((getConstructorDescriptor().hashCode() * 31) + getTypeArguments().hashCode()) * 31) + (isMarkedNullable() ? 1 : 0);
    }

    @Override
    public s9 getAnnotations() {
        return w9.a(getAnnotationData());
    }

    public abstract ld3 getAnnotationData();

    public abstract ud3 getConstructorDescriptor();

    public abstract us1 getMemberScope();

    public abstract List getTypeArguments();

    public abstract vi3 getTypeConstructor();

    public abstract boolean isMarkedNullable();

    public abstract SimpleTypeBase refine(wg1 refiner);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimpleTypeBase)) {
            return false;
        }
        // Equality compares only nullability and the type constructors, the latter through g43.a.
        return isMarkedNullable() == ((SimpleTypeBase) obj).isMarkedNullable() && g43.a.a(getTypeConstructor(), ((SimpleTypeBase) obj).getTypeConstructor());
    }

    @Override
    public final int hashCode() {
        int i = this.hashCache;
        // 0 means not yet computed, so a type whose real hash is 0 is recomputed on every call.
        if (i != 0) {
            return i;
        }
        // Computed once and cached
        return this.hashCache = computeHashCode();
    }
}
