/*
 * Array constant value whose element type is known in advance. It passes the list to ArrayValue
 * with a TypeProvider that always yields the given type, and keeps that type for getType.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import java.util.List;

public final class TypedListValue extends ArrayValue {
    public final KotlinType type;

    public TypedListValue(List value, KotlinType type) {
        super(value, new TypeProvider(type));
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }

    public final KotlinType getType() {
        return this.type;
    }
}
