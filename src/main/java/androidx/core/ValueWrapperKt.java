package androidx.core;

public abstract class ValueWrapperKt extends LazyKt {
    /**
     * Wraps the value in an already-initialized Lazy, so nothing is computed later.
     */
    public static final Lazy toStateFlow(Object $this$toStateFlow) {
        return new InitializedLazy($this$toStateFlow);
    }
}
