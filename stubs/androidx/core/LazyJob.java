// Stand-in for kotlinx-coroutines' LazyStandaloneCoroutine (Builders.common.kt): private in the library, so this
// repo's CoroutineBuildersKt (the async/launch copy) cannot name it. Same behaviour as the library's.
package androidx.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.intrinsics.CancellableKt;

public final class LazyJob extends JobCoroutine {
    private final Continuation continuation;

    public LazyJob(CoroutineContext parentContext, Function2 block) {
        super(parentContext, false);
        this.continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    protected void onStart() {
        CancellableKt.startCoroutineCancellable(continuation, this);
    }
}
