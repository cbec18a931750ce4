package androidx.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns plain Java values and primitive arrays into constant-value objects; a is the shared
 * instance.
 */
public final class r30 {
    public static final r30 a = new r30();

    /**
     * Default-argument bridge: bit 2 set in mask means the module was omitted and is replaced by
     * null. marker is ignored.
     */
    public static q30 d(r30 factory, Object value, ru1 module, int mask, Object marker) {
        if ((mask & 2) != 0) {
            module = null;
        }
        return factory.c(value, module);
    }

    /**
     * Wraps an already converted list with an explicit element type.
     */
    public final rd a(List value, qg1 type) {
        d51.h(value, "value");
        d51.h(type, "type");
        return new qf3(value, type);
    }

    /**
     * Each element goes through c without a module. Elements for which c returns null are dropped,
     * so the result can be shorter than the input.
     */
    public final rd b(List value, ru1 module, t82 componentType) {
        Iterable elements = (Iterable) xv.g1(value);
        ArrayList arrayList = new ArrayList();
        for (Object next : elements) {
            q30 constant = d(this, next, null, 2, null);
            if (constant != null) {
                arrayList.add(constant);
            }
        }
        // With a module, the primitive type is resolved now. Without one, the lookup is deferred
        // to r30$a, which resolves it from whatever module it is given later.
        if (module != null) {
            rz2 primitiveType = module.l().O(componentType);
            d51.g(primitiveType, "module.builtIns.getPrimi\u2026KotlinType(componentType)");
            return new qf3(arrayList, primitiveType);
        }
        r30$a componentTypeLambda = new r30$a(componentType);
        return new rd(arrayList, componentTypeLambda);
    }

    /**
     * Boxed primitives and String map one-to-one to wrappers, primitive arrays become array values
     * through b, null becomes vz1, and any other type yields null.
     */
    public final q30 c(Object value, ru1 module) {
        if (value instanceof Byte) {
            return new ul(((Number) value).byteValue());
        }
        if (value instanceof Short) {
            return new vv2(((Number) value).shortValue());
        }
        if (value instanceof Integer) {
            return new h31(((Number) value).intValue());
        }
        if (value instanceof Long) {
            return new xn1(((Number) value).longValue());
        }
        if (value instanceof Character) {
            return new tr(((Character) value).charValue());
        }
        if (value instanceof Float) {
            return new ao0(((Number) value).floatValue());
        }
        if (value instanceof Double) {
            return new me0(((Number) value).doubleValue());
        }
        if (value instanceof Boolean) {
            return new zi(((Boolean) value).booleanValue());
        }
        if (value instanceof String) {
            return new t43((String) value);
        }
        if (value instanceof byte[]) {
            return b(vd.H0((byte[]) value), module, t82.BYTE);
        }
        if (value instanceof short[]) {
            return b(vd.O0((short[]) value), module, t82.SHORT);
        }
        if (value instanceof int[]) {
            return b(vd.L0((int[]) value), module, t82.INT);
        }
        if (value instanceof long[]) {
            return b(vd.M0((long[]) value), module, t82.LONG);
        }
        if (value instanceof char[]) {
            return b(vd.I0((char[]) value), module, t82.CHAR);
        }
        if (value instanceof float[]) {
            return b(vd.K0((float[]) value), module, t82.FLOAT);
        }
        if (value instanceof double[]) {
            return b(vd.J0((double[]) value), module, t82.DOUBLE);
        }
        if (value instanceof boolean[]) {
            return b(vd.P0((boolean[]) value), module, t82.BOOLEAN);
        }
        // instanceof never matches null, so a null value always falls through to this check.
        if (value == null) {
            return new vz1();
        }
        return null;
    }
}
