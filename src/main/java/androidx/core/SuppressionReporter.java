/*
 * Attaches suppressed exceptions through reflection. A nested holder looks up Throwable's
 * addSuppressed and getSuppressed once, when it is first initialized. addSuppressed invokes the
 * first of these if it was found and does nothing otherwise. Any failure inside, including the
 * null checks and the reflective call, is rethrown as caught without a checked declaration.
 */
package androidx.core;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;
import java.lang.reflect.Method;

public abstract class SuppressionReporter {
    /**
     * Returns a new FallbackThreadLocalRandom on each call.
     */
    public Random createSuppressionPolicy() {
        return new FallbackThreadLocalRandom();
    }

    public void addSuppressed(
            Throwable cause, Throwable exception
    ) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");

            // Reading this field initializes SuppressionMethods on first use, which runs both
            // lookups.
            Method method = SuppressionMethods.addSuppressedMethod;

            // Null when Throwable has no matching method; then the exception is silently not
            // attached.
            if (method != null) {
                Object[] args = {exception};
                // Invoked on cause, so exception joins cause's suppressed list; an
                // InvocationTargetException from invoke is rethrown as it is, not unwrapped.
                method.invoke(
                        cause, args
                );
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Reflective lookup of Throwable.addSuppressed(Throwable) and Throwable.getSuppressed()
    public static final class SuppressionMethods {
        public static final SuppressionMethods instance = new SuppressionMethods();

        public static final Method addSuppressedMethod;
        public static final Method getSuppressedMethod;

        public SuppressionMethods() {
        }

        static {
            boolean isFirstTypeThrowable;

            Method[] methodArr = Throwable.class.getMethods();
            Intrinsics.checkNotNull(methodArr);
            int length = methodArr.length;
            Method method = null;
            int i = 0;
            while (i < length) {
                Method candidate = methodArr[i];
                // Matches by name and by a single Throwable parameter; the first such method wins
                // and the loop stops there.
                if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = candidate.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    isFirstTypeThrowable = Intrinsics.areEqual(ArraysKt.singleOrNull(parameterTypes), Throwable.class);
                } else {
                    isFirstTypeThrowable = false;
                }
                if (isFirstTypeThrowable) {
                    method = candidate;
                    break;
                }
                i++;
            }
            addSuppressedMethod = method;

            Method suppressedGetter = null;
            for (Method candidate : methodArr) {
                // Matched by name alone, taking the first public method called getSuppressed.
                if (Intrinsics.areEqual(candidate.getName(), "getSuppressed")) {
                    suppressedGetter = candidate;
                    break;
                }
            }
            getSuppressedMethod = suppressedGetter;
        }
    }
}
