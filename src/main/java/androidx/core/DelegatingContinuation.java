package androidx.core;

public final class DelegatingContinuation implements CoroutineContinuation, CallerFrameProvider {
    public final CoroutineContinuation delegate;
    public final ExecutionContext context;

    @Override
    public void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }

    @Override
    public ExecutionContext getContext() {
        return this.context;
    }

    public DelegatingContinuation(CoroutineContinuation continuation, ExecutionContext context) {
        this.delegate = continuation;
        this.context = context;
    }

    @Override
    public CallerFrameProvider getCallerFrame() {
        CoroutineContinuation continuation = this.delegate;
        if (continuation instanceof CallerFrameProvider) {
            return (CallerFrameProvider) continuation;
        }
        return null;
    }
}
