/*
 * Returns a new rm1 on each call, typed as pm1.
 */
package androidx.core;

public abstract class MutableListFactory {
    public static final pm1 createMutableList() {
        return new rm1();
    }
}
