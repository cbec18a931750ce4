package androidx.core;

public abstract class CoroutineStartKt {
    public static final p50 createCoroutine(sq0 block, Object receiver, p50 completion) {
        d51.h(block, "<this>");
        d51.h(completion, "completion");
        // The block is wrapped but not resumed here. The caller starts it later through the
        // returned continuation.
        return new lo2(e51.c(e51.a(block, receiver, completion)), f51.e());
    }

    public static final void startCoroutine(sq0 block, Object receiver, p50 completion) {
        d51.h(block, "<this>");
        d51.h(completion, "completion");
        p50 coroutine = e51.c(e51.a(block, receiver, completion));
        yk2.a companion = yk2.c;
        // A single resume runs the block now, on this call.
        coroutine.resumeWith(yk2.b(ai3.a));
    }
}
