/*
 * Adapts u44 to Callable: call runs the action's a() and then returns null.
 */
package androidx.core;

import java.util.concurrent.Callable;

public final class r44 implements Callable {
    public final u44 a;

    public r44(u44 action) {
        this.a = action;
    }

    @Override
    public final Object call() {
        this.a.a();
        return null;
    }
}
