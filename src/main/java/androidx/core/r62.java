/*
 * Keeps a per-thread current d42, falling back to g90.a when none is set on the calling thread; b
 * is true unless that value is n92.a.
 */
package androidx.core;

public abstract class r62 {
    public static final ThreadLocal a = new ThreadLocal();

    public static final d42 a() {
        d42 current = (d42) a.get();
        return current == null ? g90.a : current;
    }

    public static final boolean b() {
        return a() != n92.a;
    }
}
