package androidx.core;

public abstract class CoroutineBuildersKt {
    /**
     * Bit 0 of i resets context to empty and bit 1 resets start to DEFAULT; obj is ignored. For
     * example, i = 3 applies both defaults.
     */
    public static Deferred startCoroutineWithDefaults$default(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2 function2, int i, Object obj) {
        if ((i & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((i & 2) != 0) {
            coroutineStart = CoroutineStart.DEFAULT;
        }
        return BuildersKt.startCoroutine(coroutineScope, coroutineContext, coroutineStart, function2);
    }

    public static final Deferred startCoroutine(CoroutineScope $this$startCoroutine, CoroutineContext context, CoroutineStart start, Function2 block) {
        CoroutineContext newContext = ContextsKt.newCoroutineContext($this$startCoroutine, context);
        // A lazy start uses a coroutine that holds the block until it is started; any other mode
        // begins as start specifies.
        DeferredCoroutine deferredCoroutine = start.isLazy() ? new LazyDeferredCoroutine(newContext, block) : new DeferredCoroutine(newContext, true);
        deferredCoroutine.start(start, deferredCoroutine, block);
        return deferredCoroutine;
    }

    public static CoroutineJob createCoroutineFlowWithDefaults$default(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2 function2, int i, Object obj) {
        if ((i & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((i & 2) != 0) {
            coroutineStart = CoroutineStart.DEFAULT;
        }
        return BuildersKt.createCoroutineFlow(coroutineScope, coroutineContext, coroutineStart, function2);
    }

    public static final CoroutineJob createCoroutineFlow(CoroutineScope $this$createCoroutineFlow, CoroutineContext context, CoroutineStart start, Function2 block) {
        CoroutineContext newContext = ContextsKt.newCoroutineContext($this$createCoroutineFlow, context);
        AbstractJob coroutine;
        if (start.isLazy()) {
            coroutine = new LazyJob(newContext, block);
        } else {
            coroutine = new JobCoroutine(newContext, true);
        }
        coroutine.start(start, coroutine, block);
        return coroutine;
    }

    /**
     * There are three paths. An unchanged context runs the block undispatched in the caller. The
     * same dispatcher with other elements also runs undispatched, with the thread context swapped
     * in. A different dispatcher starts the block cancellably and waits through joinBlocking.
     */
    public static final Object withContextSuspend(CoroutineContext coroutineContext, Function2 block, Continuation continuation) {
        Object uCont;
        CoroutineContext oldContext = continuation.getContext();
        CoroutineContext newContext = ContextsKt.foldCopies(oldContext, coroutineContext);
        // The merged context is checked before any coroutine is created.
        CoroutineChecks.checkCoroutineContext(newContext);
        if (newContext == oldContext) {
            UndispatchedCoroutine uCont2 = new UndispatchedCoroutine(newContext, continuation);
            uCont = CoroutineStartHelper.startUndispatched(uCont2, uCont2, block);
        } else {
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
            if (Intrinsics.areEqual(newContext.get(key), oldContext.get(key))) {
                ThreadContextCoroutine uCont3 = new ThreadContextCoroutine(newContext, continuation);
                CoroutineContext context = uCont3.getContext();
                // The finally restores the previous thread context even when the block throws.
                Object oldValue = ThreadContext.updateThreadContext(context, null);
                try {
                    uCont = CoroutineStartHelper.startUndispatched(uCont3, uCont3, block);
                } finally {
                    ThreadContext.restoreThreadContext(context, oldValue);
                }
            } else {
                BlockingCoroutine uCont4 = new BlockingCoroutine(newContext, continuation);
                CancellableKt.startCoroutineCancellable$default(block, uCont4, uCont4, (Function1) null, 4, (Object) null);
                uCont = uCont4.joinBlocking();
            }
        }
        // Only a suspended result is reported to the probe; a direct value is returned as is.
        if (uCont == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            CoroutineUtils.probeCoroutineSuspended(continuation);
        }
        return uCont;
    }
}
