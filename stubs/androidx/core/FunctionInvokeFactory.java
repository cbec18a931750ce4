// Stand-in for kotlin-reflect's FunctionInvokeDescriptor.Factory as Kotlin code would name it: the
// shaded library carries no Kotlin metadata, so from Kotlin its companion field is hidden by the
// nested class of the same name (this repo's FunctionClassScope calls it). Java reaches the field.
package androidx.core;

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionInvokeDescriptor;

public final class FunctionInvokeFactory {
    private FunctionInvokeFactory() {
    }

    public static FunctionInvokeDescriptor create(FunctionClassDescriptor functionClass, boolean isSuspend) {
        return FunctionInvokeDescriptor.Factory.create(functionClass, isSuspend);
    }
}
