package androidx.core;

public abstract class ExceptionHandlingKt {
    public static final a60 createExceptionHandlerContext(i91 job) {
        a60 context = c63.a(job);
        final f60.b key = f60.g0;
        // The handler is registered under f60.g0 and is added to the job's context.
        final class CoroutineExceptionHandlerImpl extends b0 implements f60 {
            public CoroutineExceptionHandlerImpl(f60.b handlerKey) {
                super(handlerKey);
            }

            // Uncaught exceptions are ignored.
            @Override
            public void handleException(a60 coroutineContext, Throwable exception) {
            }
        }
        return context.plus(new CoroutineExceptionHandlerImpl(key));
    }

    public static a60 createExceptionHandlerContextDefault(i91 job, int mask, Object unused) {
        // Mask bit 1 set means the job argument was omitted, so null is used instead.
        if ((mask & 1) != 0) {
            job = null;
        }
        return createExceptionHandlerContext(job);
    }
}
