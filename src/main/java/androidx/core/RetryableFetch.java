package androidx.core;

/**
 * Takes a Scope and a continuation callback and returns an untyped Object.
 */
public interface RetryableFetch {
    Object fulfilObjectForKey_bridge(Scope scope, SuspendCallback continuation);

    /**
     * Supplies measure and layout calls along with their constraints, density and coroutine scope.
     */
    interface Scope {
        Object measureChild(LayoutConstraints constraints, SuspendCallback continuation);

        LayoutConstraints getConstraints();

        Object layoutChild(ChildLayout child, SuspendCallback continuation);

        ScopeContext getCoroutineScope();

        Options getMeasurePolicy();

        DensityInfo getDensity();
    }
}
