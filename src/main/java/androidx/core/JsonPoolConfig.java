package androidx.core;

/**
 * The pool size is read once, when the class loads, so later changes to the property have no
 * effect.
 */
public abstract class JsonPoolConfig {
    public static final int poolSize;

    static {
        Integer configured;
        Object result;
        try {
            yk2.a resultCompanion = yk2.c;
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            d51.g(property, "getProperty(\"kotlinx.ser\u2026lization.json.pool.size\")");
            result = yk2.b(h53.n(property));
        } catch (Throwable th) {
            yk2.a resultCompanion = yk2.c;
            result = yk2.b(al2.a(th));
        }
        // A missing or unparsable property falls back to the default size
        configured = (Integer) (yk2.g(result) ? null : result);
        // The default is 1048576 * 2 = 2097152.
        poolSize = configured != null ? configured.intValue() : 1048576 * 2;
    }

    public static final int getPoolSize() {
        return poolSize;
    }
}
