/*
 * Declares two no-argument methods, a and b, that return nothing.
 */
package androidx.core;

/** Named by the sources but defined nowhere in them; only what they use. */
public interface qz2 {
    void a();

    void b();
}
