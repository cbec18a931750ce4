package androidx.core;

public final class EnumValueDescriptor extends df2 implements w61 {
    public final Enum value;

    public EnumValueDescriptor(iw1 name, Enum value) {
        super(name, null);
        d51.h(value, "value");
        this.value = value;
    }

    @Override
    public ht d() {
        Class<?> cls = this.value.getClass();
        // A constant with a body is an instance of an anonymous subclass, so the enum is its
        // enclosing class.
        if (!cls.isEnum()) {
            cls = cls.getEnclosingClass();
        }
        d51.g(cls, "enumClass");
        return bf2.a(cls);
    }

    @Override
    public iw1 e() {
        return iw1.f(this.value.name());
    }
}
