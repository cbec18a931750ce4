/*
 * Describes a primitive kotlinx.serialization type using only a serial name and a kind. It reports
 * zero elements, and every per-element query throws IllegalStateException through
 * throwPrimitiveError. Nullability, inline status and annotations come from the interface
 * defaults. Two descriptors are equal when their name and kind match, and hashCode combines the
 * same two values.
 */
package androidx.core;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import java.util.List;

public final class PrimitiveSerialDescriptor implements SerialDescriptor {
    public final String serialName;
    public final SerialKind kind;

    public PrimitiveSerialDescriptor(String serialName, SerialKind kind) {
        Intrinsics.checkNotNullParameter(serialName, "serialName");
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.serialName = serialName;
        this.kind = kind;
    }

    // Primitive descriptors have no elements, so every element query fails.
    public final Void throwPrimitiveError() {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public boolean isNullable() {
        // Interface default: the descriptor is not nullable.
        return SerialDescriptor.DefaultImpls.isNullable(this);
    }

    @Override
    public int getElementIndex(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        throwPrimitiveError();
        // Never reached, because throwPrimitiveError always throws. It lets the method end without
        // a return value.
        throw new KotlinNothingValueException();
    }

    @Override
    public int getElementsCount() {
        // Zero elements means that no valid index exists for the element queries below.
        return 0;
    }

    @Override
    public String getElementName(int index) {
        throwPrimitiveError();
        throw new KotlinNothingValueException();
    }

    @Override
    public List getElementAnnotations(int index) {
        throwPrimitiveError();
        throw new KotlinNothingValueException();
    }

    @Override
    public List getAnnotations() {
        // Interface default: an empty annotation list.
        return SerialDescriptor.DefaultImpls.getAnnotations(this);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        throwPrimitiveError();
        throw new KotlinNothingValueException();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrimitiveSerialDescriptor)) {
            return false;
        }
        // Distinct instances with the same name and kind compare equal.
        return Intrinsics.areEqual(getSerialName(), ((PrimitiveSerialDescriptor) obj).getSerialName()) && Intrinsics.areEqual(getKind(), ((PrimitiveSerialDescriptor) obj).getKind());
    }

    @Override
    public int hashCode() {
        // Matches equals: for name "a", whose hash is 97, the result is 97 plus 31 times the
        // kind's hash.
        return getSerialName().hashCode() + getKind().hashCode() * 31;
    }

    @Override
    public String getSerialName() {
        return this.serialName;
    }

    @Override
    public boolean isInline() {
        return SerialDescriptor.DefaultImpls.isInline(this);
    }

    @Override
    public boolean isElementOptional(int index) {
        throwPrimitiveError();
        throw new KotlinNothingValueException();
    }

    @Override
    public SerialKind getKind() {
        return this.kind;
    }

    @Override
    public String toString() {
        return "PrimitiveDescriptor(" + getSerialName() + ")";
    }
}
