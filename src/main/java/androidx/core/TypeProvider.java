/*
 * One-argument function that ignores the module it receives and returns the type fixed at
 * construction. This lets a constant type be used where a module-to-type function is expected.
 */
package androidx.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class TypeProvider extends Lambda implements Function1 {
    public final KotlinType $type;

    public TypeProvider(KotlinType type) {
        super(1);
        this.$type = type;
    }

    public final KotlinType provideType(ModuleDescriptor it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return this.$type;
    }

    @Override
    public Object invoke(Object obj) {
        // The untyped entry point casts its argument to ModuleDescriptor, so an argument of
        // another type fails with ClassCastException. A null argument fails the non-null check in
        // provideType.
        return provideType((ModuleDescriptor) obj);
    }
}
