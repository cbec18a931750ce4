/*
 * Applies a function repeatedly, taking each next input from a retry strategy, until the strategy
 * returns null or the attempt budget runs out, and returns the last result.
 */
package androidx.core;

import com.google.android.datatransport.runtime.retries.Function;
import com.google.android.datatransport.runtime.retries.RetryStrategy;

import java.io.IOException;

public abstract class RetryUntilKt {
    public static Object repeatApply(int attempts, Object prevResult, Function<Object, Object, IOException> next, RetryStrategy<Object, Object> isFinished) throws IOException {
        // With attempts below 1 the function runs exactly once and the strategy is not consulted.
        if (attempts < 1) {
            return next.apply(prevResult);
        }
        Object result;
        // The combiner yields the next input; null ends the loop.
        do {
            result = next.apply(prevResult);
            prevResult = isFinished.shouldRetry(prevResult, result);
        } while (prevResult != null && --attempts >= 1);
        return result;
    }
}
