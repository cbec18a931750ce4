/*
 * Lazily supplies the primitive-array Kotlin type for one fixed component type. r30.b passes it to
 * ArrayValue when no module is known yet, so the lookup waits until a module descriptor is given.
 */
package androidx.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public final class r30$a extends Lambda implements Function1 {
    public final PrimitiveType val$b;

    public r30$a(PrimitiveType componentType) {
        super(1);
        this.val$b = componentType;
    }

    /**
     * Asks the given module's built-ins for the array type of the stored component type; the
     * module must be non-null.
     */
    public final KotlinType a(ModuleDescriptor it) {
        Intrinsics.checkNotNullParameter(it, "it");
        SimpleType primitiveType = it.getBuiltIns().getPrimitiveArrayKotlinType(this.val$b);
        Intrinsics.checkNotNullExpressionValue(primitiveType, "it.builtIns.getPrimitiveArrayKotlinType(componentType)");
        return primitiveType;
    }

    /**
     * A non-ModuleDescriptor argument throws ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        return a((ModuleDescriptor) o);
    }
}
