/*
 * Adapts a bound call to SerialReadHelper's readIfAbsent into a two-argument Kotlin function that
 * returns a Boolean. SerialReadHelper passes an instance of it to ElementMarker. The generic
 * invoke unboxes its arguments and forwards them to the typed invoke, which calls the helper bound
 * as receiver.
 */
package androidx.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ReadIfAbsentFunction extends FunctionReferenceImpl implements Function2 {
    public ReadIfAbsentFunction(Object obj) {
        // Arity 2, the helper as receiver, and the name and JVM signature used by reflection and
        // by equality of function references.
        super(2, obj, SerialReadHelper.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0);
    }

    public final Boolean invoke(SerialDescriptor p0, int index) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return Boolean.valueOf(SerialReadHelper.access$readIfAbsent((SerialReadHelper) this.receiver, p0, index));
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed through Number.intValue. A first argument that is not a
        // SerialDescriptor throws ClassCastException.
        return invoke((SerialDescriptor) obj, ((Number) obj2).intValue());
    }
}
