/*
 * Wraps the Kotlin coroutine primitives that turn a suspending two-argument block with a receiver
 * into a coroutine. createCoroutine returns a continuation that has not started yet.
 * startCoroutine builds the same intercepted continuation and resumes it at once. In both,
 * completion is resumed with the block's final result.
 */
package androidx.core;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class CoroutineStartKt {
    public static final Continuation createCoroutine(Function2 block, Object receiver, Continuation completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // SafeContinuation starts in the suspended marker state, so nothing runs until the caller
        // resumes the returned continuation.
        return new SafeContinuation(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion)), IntrinsicsKt.getCOROUTINE_SUSPENDED());
    }

    public static final void startCoroutine(Function2 block, Object receiver, Continuation completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // intercepted routes the first resume through the context's dispatcher instead of running
        // the block directly.
        Continuation coroutine = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
        Result.Companion companion = Result.Companion;
        // A success Result of Unit is represented by the value itself, so this call starts the
        // block body.
        coroutine.resumeWith(Unit.INSTANCE);
    }
}
