/*
 * Abstract constant value that passes its wrapped object straight to the base constant class.
 */
package androidx.core;

import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;

public abstract class WrappedValue extends ConstantValue {
    public WrappedValue(Object obj) {
        super(obj);
    }
}
