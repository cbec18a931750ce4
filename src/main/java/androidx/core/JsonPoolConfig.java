/*
 * Reads a pool size once, when the class loads, from a system property. It falls back to a fixed
 * default when the property is absent or is not an integer.
 */
package androidx.core;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class JsonPoolConfig {
    public static final int poolSize;

    static {
        Integer configured;
        Object result;
        try {
            Result.Companion resultCompanion = Result.Companion;
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            // A missing property makes this check throw. The catch turns that into a failure,
            // which then yields the default.
            Intrinsics.checkNotNullExpressionValue(property, "getProperty(\"kotlinx.ser\u2026lization.json.pool.size\")");
            result = StringsKt.toIntOrNull(property);
        } catch (Throwable th) {
            Result.Companion resultCompanion = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        // A missing or unparsable property falls back to the default size
        configured = (Integer) (result instanceof Result.Failure ? null : result);
        // 1048576 * 2 is 2,097,152. For example, "4096" yields 4096, while "4k" parses to null and
        // yields the default. Any parsable int, including zero or a negative one, is used as is.
        poolSize = configured != null ? configured.intValue() : 1048576 * 2;
    }

    public static final int getPoolSize() {
        return poolSize;
    }
}
