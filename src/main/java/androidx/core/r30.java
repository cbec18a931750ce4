/*
 * Turns plain Java values into compiler constant values. c maps boxed primitives and String to
 * their own constant classes, primitive arrays to array constants built by b, null to NullValue,
 * and any other type to a null result. b sends each array element back through c and types the
 * result in one of two ways: at once from a given module's built-ins, or later through r30$a. a
 * wraps a list that is already converted with an explicit type. The static instance a is the usual
 * entry point, and no state carries over between calls.
 */
package androidx.core;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.BooleanValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ByteValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.CharValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.DoubleValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.FloatValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.LongValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.NullValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ShortValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import java.util.ArrayList;
import java.util.List;

public final class r30 {
    public static final r30 a = new r30();

    /**
     * Default-argument bridge: when bit 2 of mask is set, module is replaced by null before
     * delegating to c. For example, b calls it with mask 2, so elements are converted without a
     * module.
     */
    public static ConstantValue d(r30 factory, Object value, ModuleDescriptor module, int mask, Object marker) {
        if ((mask & 2) != 0) {
            module = null;
        }
        return factory.c(value, module);
    }

    /**
     * Both arguments must be non-null; the list is used as given, without converting its elements.
     */
    public final ArrayValue a(List value, KotlinType type) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(type, "type");
        return new TypedListValue(value, type);
    }

    /**
     * Converts element by element, and any element that c maps to null is left out, so the result
     * can be shorter than value. For example, an int[] {1, 2} gives a list of two IntValue entries
     * typed by PrimitiveType.INT.
     */
    public final ArrayValue b(List value, ModuleDescriptor module, PrimitiveType componentType) {
        Iterable elements = (Iterable) CollectionsKt.toList(value);
        ArrayList arrayList = new ArrayList();
        for (Object next : elements) {
            ConstantValue constant = d(this, next, null, 2, null);
            if (constant != null) {
                arrayList.add(constant);
            }
        }
        // With a module, the primitive array type is resolved now. Without one, r30$a defers that
        // lookup to whatever module the ArrayValue is later given.
        if (module != null) {
            SimpleType primitiveType = module.getBuiltIns().getPrimitiveArrayKotlinType(componentType);
            Intrinsics.checkNotNullExpressionValue(primitiveType, "module.builtIns.getPrimitiveArrayKotlinType(componentType)");
            return new TypedListValue(arrayList, primitiveType);
        }
        r30$a componentTypeLambda = new r30$a(componentType);
        return new ArrayValue(arrayList, componentTypeLambda);
    }

    /**
     * Checks run in a fixed order: boxed scalars, then String, then the eight primitive array
     * types, then null. For example, Integer 5 becomes IntValue(5), and char[] {'x'} becomes an
     * array value holding one CharValue with component type CHAR. Object arrays, collections and
     * every other type return null.
     */
    public final ConstantValue c(Object value, ModuleDescriptor module) {
        if (value instanceof Byte) {
            return new ByteValue(((Number) value).byteValue());
        }
        if (value instanceof Short) {
            return new ShortValue(((Number) value).shortValue());
        }
        if (value instanceof Integer) {
            return new IntValue(((Number) value).intValue());
        }
        if (value instanceof Long) {
            return new LongValue(((Number) value).longValue());
        }
        if (value instanceof Character) {
            return new CharValue(((Character) value).charValue());
        }
        if (value instanceof Float) {
            return new FloatValue(((Number) value).floatValue());
        }
        if (value instanceof Double) {
            return new DoubleValue(((Number) value).doubleValue());
        }
        if (value instanceof Boolean) {
            return new BooleanValue(((Boolean) value).booleanValue());
        }
        if (value instanceof String) {
            return new StringValue((String) value);
        }
        if (value instanceof byte[]) {
            return b(ArraysKt.toList((byte[]) value), module, PrimitiveType.BYTE);
        }
        if (value instanceof short[]) {
            return b(ArraysKt.toList((short[]) value), module, PrimitiveType.SHORT);
        }
        if (value instanceof int[]) {
            return b(ArraysKt.toList((int[]) value), module, PrimitiveType.INT);
        }
        if (value instanceof long[]) {
            return b(ArraysKt.toList((long[]) value), module, PrimitiveType.LONG);
        }
        if (value instanceof char[]) {
            return b(ArraysKt.toList((char[]) value), module, PrimitiveType.CHAR);
        }
        if (value instanceof float[]) {
            return b(ArraysKt.toList((float[]) value), module, PrimitiveType.FLOAT);
        }
        if (value instanceof double[]) {
            return b(ArraysKt.toList((double[]) value), module, PrimitiveType.DOUBLE);
        }
        if (value instanceof boolean[]) {
            return b(ArraysKt.toList((boolean[]) value), module, PrimitiveType.BOOLEAN);
        }
        // A null input yields a NullValue constant, not a null result; only types that match none
        // of the checks give null.
        if (value == null) {
            return new NullValue();
        }
        return null;
    }
}
