/*
 * Validates a parallelism level, throwing IllegalArgumentException for zero or a negative value; 0
 * fails and 1 passes.
 */
package androidx.core;

public abstract class ParallelismKt {
    public static final void requireParallelism(int parallelism) {
        if (!(parallelism >= 1)) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
