/*
 * Starts coroutines from a scope and switches context inside a suspending call. Both builders
 * merge the scope's context with the given one, pick a lazy or an eager coroutine from the start
 * mode and start it with the block; the $default variants fill in an empty context and the default
 * start mode before delegating. withContextSuspend chooses one of three ways to run a block under
 * a merged context and returns either the block's value or the suspension marker.
 */
package androidx.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.intrinsics.CancellableKt;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

public abstract class CoroutineBuildersKt {
    /**
     * Bit 1 of i replaces the context with EmptyCoroutineContext and bit 2 replaces the start mode
     * with CoroutineStart.DEFAULT; obj is not read.
     */
    public static Deferred startCoroutineWithDefaults$default(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2 function2, int i, Object obj) {
        if ((i & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((i & 2) != 0) {
            coroutineStart = CoroutineStart.DEFAULT;
        }
        return startCoroutine(coroutineScope, coroutineContext, coroutineStart, function2);
    }

    public static final Deferred startCoroutine(CoroutineScope $this$startCoroutine, CoroutineContext context, CoroutineStart start, Function2 block) {
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext($this$startCoroutine, context);
        // A lazy start gives the coroutine the block to hold so it can run later; otherwise the
        // coroutine is created active and the block goes straight to start.
        DeferredCoroutine deferredCoroutine = start.isLazy() ? new LazyDeferredCoroutine(newContext, block) : new DeferredCoroutine(newContext, true);
        deferredCoroutine.start(start, deferredCoroutine, block);
        return deferredCoroutine;
    }

    public static Job createCoroutineFlowWithDefaults$default(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2 function2, int i, Object obj) {
        if ((i & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((i & 2) != 0) {
            coroutineStart = CoroutineStart.DEFAULT;
        }
        return createCoroutineFlow(coroutineScope, coroutineContext, coroutineStart, function2);
    }

    public static final Job createCoroutineFlow(CoroutineScope $this$createCoroutineFlow, CoroutineContext context, CoroutineStart start, Function2 block) {
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext($this$createCoroutineFlow, context);
        AbstractCoroutine coroutine;
        // Same choice as startCoroutine: a lazy start keeps the block inside the job, otherwise an
        // active job is created.
        if (start.isLazy()) {
            coroutine = new LazyJob(newContext, block);
        } else {
            coroutine = new JobCoroutine(newContext, true);
        }
        coroutine.start(start, coroutine, block);
        return coroutine;
    }

    public static final Object withContextSuspend(CoroutineContext coroutineContext, Function2 block, Continuation continuation) {
        Object uCont;
        CoroutineContext oldContext = continuation.getContext();
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(oldContext, coroutineContext);
        // Throws if the job in the merged context is already cancelled, before any of the block
        // runs.
        JobKt.ensureActive(newContext);
        // Unchanged context: the block runs at once in the caller's frame with no thread-context
        // swap.
        if (newContext == oldContext) {
            UndispatchedCoroutine uCont2 = new UndispatchedCoroutine(newContext, continuation);
            uCont = UndispatchedKt.startUndispatchedOrReturn(uCont2, uCont2, block);
        } else {
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
            // Same dispatcher but other elements changed: the block still runs undispatched, but
            // the new context's thread elements are installed first and restored in finally, even
            // if the block throws.
            if (Intrinsics.areEqual(newContext.get(key), oldContext.get(key))) {
                UndispatchedCoroutine uCont3 = new UndispatchedCoroutine(newContext, continuation);
                CoroutineContext context = uCont3.getContext();
                Object oldValue = ThreadContextKt.updateThreadContext2(context, null);
                try {
                    uCont = UndispatchedKt.startUndispatchedOrReturn(uCont3, uCont3, block);
                } finally {
                    ThreadContextKt.restoreThreadContext2(context, oldValue);
                }
            } else {
                // Different dispatcher: the block is dispatched, and getResult returns its value
                // if it already finished or the suspension marker otherwise.
                DispatchedCoroutine uCont4 = new DispatchedCoroutine(newContext, continuation);
                CancellableKt.startCoroutineCancellable(block, uCont4, uCont4);
                uCont = uCont4.getResult$kotlinx_coroutines_core();
            }
        }
        // Reports to the debug probes only when the caller will actually suspend.
        if (uCont == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return uCont;
    }
}
