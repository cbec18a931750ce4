/*
 * Annotation-argument view of a Java enum constant. It holds an optional argument name and the
 * constant itself, and uses reflection on the constant to derive the enum's class id and entry
 * name.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaEnumValueAnnotationArgument;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class EnumValueDescriptor implements JavaEnumValueAnnotationArgument {
    public final Name name;
    public final Enum value;

    public EnumValueDescriptor(Name name, Enum value) {
        this.name = name;
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public Name getName() {
        return this.name;
    }

    @Override
    public ClassId getEnumClassId() {
        Class<?> cls = this.value.getClass();
        // A constant with its own body is an instance of an anonymous subclass that is not itself
        // an enum. The declaring enum is therefore taken from that subclass's enclosing class.
        if (!cls.isEnum()) {
            cls = cls.getEnclosingClass();
        }
        Intrinsics.checkNotNullExpressionValue(cls, "enumClass");
        return ReflectClassUtilKt.getClassId(cls);
    }

    @Override
    public Name getEntryName() {
        // Uses name(), the declared constant name, rather than toString(), which may be
        // overridden.
        return Name.identifier(this.value.name());
    }
}
