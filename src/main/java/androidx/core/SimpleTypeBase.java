/*
 * Base for Kotlin reflection type objects. Subclasses supply the constructor descriptor, type
 * arguments, nullability, attributes and scope. From these this class derives annotations,
 * equality and a cached hash. Equality uses nullability plus a strict check of the unwrapped
 * types, while the hash combines the constructor descriptor, the arguments and nullability.
 */
package androidx.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.AnnotationsTypeAttributeKt;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.checker.StrictEqualityTypeChecker;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;

import java.util.List;

public abstract class SimpleTypeBase implements Annotated, KotlinTypeMarker {
    /**
     * Zero means not yet computed, so a computed hash of 0 is recomputed on every call.
     */
    public int hashCache;

    public SimpleTypeBase() {
    }

    public SimpleTypeBase(DefaultConstructorMarker marker) {
        this();
    }

    public final int computeHashCode() {
        // Error types fall back to Object's identity hash instead of the structural formula below.
        if (KotlinTypeKt.isError(getTypeConstructor())) {
            return super.hashCode();
        }
        // Example: a descriptor hash of 2, an argument-list hash of 3 and a nullable type give
        // ((2*31)+3)*31+1 = 2016.
        return (((getConstructorDescriptor().hashCode() * 31) + getTypeArguments().hashCode()) * 31) + (isMarkedNullable() ? 1 : 0);
    }

    @Override
    public Annotations getAnnotations() {
        // Annotations are derived from the type attributes on every call rather than stored.
        return AnnotationsTypeAttributeKt.getAnnotations(getAnnotationData());
    }

    public abstract TypeAttributes getAnnotationData();

    public abstract TypeConstructor getConstructorDescriptor();

    public abstract MemberScope getMemberScope();

    public abstract List getTypeArguments();

    public abstract UnwrappedType getTypeConstructor();

    public abstract boolean isMarkedNullable();

    public abstract SimpleTypeBase refine(KotlinTypeRefiner refiner);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimpleTypeBase)) {
            return false;
        }
        // Equality compares nullability and the unwrapped types, whose strict check also compares
        // each type argument.
        return isMarkedNullable() == ((SimpleTypeBase) obj).isMarkedNullable() && StrictEqualityTypeChecker.INSTANCE.strictEqualTypes(getTypeConstructor(), ((SimpleTypeBase) obj).getTypeConstructor());
    }

    @Override
    public final int hashCode() {
        int i = this.hashCache;
        if (i != 0) {
            return i;
        }
        // Computed once and cached
        return this.hashCache = computeHashCode();
    }
}
