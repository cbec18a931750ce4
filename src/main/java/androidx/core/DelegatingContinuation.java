/*
 * Wraps a continuation: resuming forwards the result unchanged to the wrapped one, while
 * getContext reports the context given at construction. As its caller frame it exposes the wrapped
 * continuation when that continuation is itself a CallerFrameProvider, and null otherwise.
 */
package androidx.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class DelegatingContinuation implements Continuation, CallerFrameProvider {
    public final Continuation delegate;
    public final CoroutineContext context;

    @Override
    public void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }

    @Override
    public CoroutineContext getContext() {
        return this.context;
    }

    public DelegatingContinuation(Continuation continuation, CoroutineContext context) {
        this.delegate = continuation;
        this.context = context;
    }

    @Override
    public CallerFrameProvider getCallerFrame() {
        Continuation continuation = this.delegate;
        if (continuation instanceof CallerFrameProvider) {
            return (CallerFrameProvider) continuation;
        }
        return null;
    }
}
