package androidx.core;

import java.util.List;

/**
 * Describes a value with a serial name and kind and no child elements.
 */
public final class PrimitiveSerialDescriptor implements os2 {
    public final String serialName;
    public final r82 kind;

    public PrimitiveSerialDescriptor(String serialName, r82 kind) {
        d51.h(serialName, "serialName");
        d51.h(kind, "kind");
        this.serialName = serialName;
        this.kind = kind;
    }

    // Primitive descriptors have no elements, so every element query fails.
    public final Void throwPrimitiveError() {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public boolean b() {
        return os2.a.c(this);
    }

    @Override
    public int c(String name) {
        d51.h(name, "name");
        throwPrimitiveError();
        // Never reached, since throwPrimitiveError always throws. The throw lets the method end
        // without a return value.
        throw new lg1();
    }

    @Override
    public int d() {
        // Zero elements, consistent with every per-element query throwing.
        return 0;
    }

    @Override
    public String e(int index) {
        throwPrimitiveError();
        throw new lg1();
    }

    @Override
    public List f(int index) {
        throwPrimitiveError();
        throw new lg1();
    }

    @Override
    public List getAnnotations() {
        return os2.a.a(this);
    }

    @Override
    public os2 h(int index) {
        throwPrimitiveError();
        throw new lg1();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrimitiveSerialDescriptor)) {
            return false;
        }
        // Equality uses only the serial name and the kind.
        return d51.d(i(), ((PrimitiveSerialDescriptor) obj).i()) && d51.d(g(), ((PrimitiveSerialDescriptor) obj).g());
    }

    @Override
    public int hashCode() {
        // Combines the same two values as equals. Example: a name hash of 5 and a kind hash of 2
        // give 5 + 2 * 31 = 67.
        return i().hashCode() + g().hashCode() * 31;
    }

    @Override
    public String i() {
        return this.serialName;
    }

    @Override
    public boolean isInline() {
        return os2.a.b(this);
    }

    @Override
    public boolean j(int index) {
        throwPrimitiveError();
        throw new lg1();
    }

    @Override
    public r82 g() {
        return this.kind;
    }

    @Override
    public String toString() {
        // Output shows only the serial name, not the kind.
        return "PrimitiveDescriptor(" + i() + ")";
    }
}
