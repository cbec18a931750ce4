package androidx.core;

/**
 * Holds a fixed context; toString prints it as CoroutineScope(coroutineContext=...).
 */
public final class CoroutineScopeImpl implements l60 {
    public final a60 coroutineContext;

    public CoroutineScopeImpl(a60 coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public a60 getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + getCoroutineContext() + ')';
    }
}
