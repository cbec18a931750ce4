/*
 * Function object that converts a CharSequence argument to a String; invoke casts its argument to
 * CharSequence, so any other type throws ClassCastException.
 */
package androidx.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CharSequenceToString extends Lambda implements Function1 {
    /**
     * Shared instance; the class holds no state.
     */
    public static final CharSequenceToString INSTANCE = new CharSequenceToString();

    public CharSequenceToString() {
        super(1);
    }

    public final String toStringValue(CharSequence it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.toString();
    }

    @Override
    public Object invoke(Object obj) {
        return toStringValue((CharSequence) obj);
    }
}
