/*
 * Declares compute over a Body, whose execute returns an Object.
 */
package androidx.core;

public interface Computation {

    Object compute(Body block);

    public interface Body {
        Object execute();
    }
}
