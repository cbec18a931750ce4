package androidx.core;

import java.util.concurrent.CancellationException;

public abstract class ContinuationSupport {
    public static final l63 UNDEFINED_MARKER = new l63("UNDEFINED");
    public static final l63 REUSABLE_CLAIMED_MARKER = new l63("REUSABLE_CLAIMED");

    /**
     * Mask bit 2 means the caller left out onCancellation, which then becomes null.
     */
    public static void resumeCancellable$default(p50 continuation, Object obj, eq0 onCancellation, int i, Object obj2) {
        if ((i & 2) != 0) {
            onCancellation = null;
        }
        resumeCancellable(continuation, obj, onCancellation);
    }

    public static final l63 getUndefinedMarker() {
        return UNDEFINED_MARKER;
    }

    public static final void resumeCancellable(p50 continuation, Object result, eq0 onCancellation) {
        // Continuations other than pd0 resume directly, with no dispatch and no job check.
        if (!(continuation instanceof pd0)) {
            continuation.resumeWith(result);
            return;
        }
        pd0 dispatched = (pd0) continuation;
        Object state = kz.c(result, onCancellation);
        // When the dispatcher needs it, the state and mode are stored before the continuation goes
        // to the dispatcher instead of running inline.
        if (dispatched.e.isDispatchNeeded(dispatched.getContext())) {
            dispatched.g = state;
            dispatched.d = 1;
            dispatched.e.dispatch(dispatched.getContext(), dispatched);
            return;
        }
        // No dispatch needed: run on the current thread's event loop
        cj0 eventLoop = ha3.a.b();
        // When the loop's h0 check holds, the continuation is queued with its state instead of
        // running here.
        if (eventLoop.h0()) {
            dispatched.g = state;
            dispatched.d = 1;
            eventLoop.V(dispatched);
            return;
        }
        // f0(true) is paired with v(true) on every exit, including when the failure handler
        // rethrows.
        eventLoop.f0(true);
        try {
            i91 job = (i91) dispatched.getContext().get(i91.h0);
            boolean cancelled = true;
            // A job that exists but is inactive turns the resume into its cancellation cause, and
            // result is never delivered.
            if (job == null || job.isActive()) {
                cancelled = false;
            } else {
                CancellationException cause = job.j();
                dispatched.a(state, cause);
                yk2.a resultCompanion = yk2.c;
                dispatched.resumeWith(yk2.b(al2.a(cause)));
            }
            if (!cancelled) {
                p50 delegate = dispatched.f;
                Object countOrElement = dispatched.h;
                a60 context = delegate.getContext();
                Object oldValue = ga3.c(context, countOrElement);
                vh3 undispatched = oldValue != ga3.a_4 ? b60.g(delegate, context, oldValue) : null;
                try {
                    dispatched.f.resumeWith(result);
                    ai3 unit = ai3.a;
                } finally {
                    // The earlier context state is restored unless undispatched says otherwise.
                    if (undispatched == null || undispatched.X0()) {
                        ga3.a(context, oldValue);
                    }
                }
            }
            // Tasks queued on the loop during the resume are run before it is released.
            do {
            } while (eventLoop.k0());
        } catch (Throwable th2) {
            try {
                dispatched.h(th2, null);
            } catch (Throwable th3) {
                eventLoop.v(true);
                throw th3;
            }
        }
        eventLoop.v(true);
    }

    /**
     * Returns true only when the continuation was queued; returns false when i0 holds or when it
     * ran inline.
     */
    public static final boolean resumeUndispatched(pd0 dispatched) {
        ai3 unit = ai3.a;
        cj0 eventLoop = ha3.a.b();
        if (eventLoop.i0()) {
            return false;
        }
        if (eventLoop.h0()) {
            dispatched.g = unit;
            dispatched.d = 1;
            eventLoop.V(dispatched);
            return true;
        }
        eventLoop.f0(true);
        try {
            dispatched.run();
            do {
            } while (eventLoop.k0());
        } catch (Throwable th) {
            try {
                dispatched.h(th, null);
            } catch (Throwable th2) {
                eventLoop.v(true);
                throw th2;
            }
        }
        eventLoop.v(true);
        return false;
    }
}
