/*
 * Wraps any value in an already-initialized Lazy that returns it on every getValue call.
 */
package androidx.core;

import kotlin.InitializedLazyImpl;
import kotlin.Lazy;

public abstract class ValueWrapperKt {
    public static final Lazy toStateFlow(Object $this$toStateFlow) {
        return new InitializedLazyImpl($this$toStateFlow);
    }
}
