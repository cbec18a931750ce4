/*
 * Empty class whose static initializer creates the shared INSTANCE when the class loads.
 */
package androidx.core;

public final class Placeholder {
    public static final Placeholder INSTANCE;

    static {
        Placeholder placeholder;
        placeholder = new Placeholder();
        INSTANCE = placeholder;

    }
}
