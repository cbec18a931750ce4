/*
 * Nested class a is built from a pe1 and stores nothing.
 */
package androidx.core;

/** Named by the sources but defined nowhere in them; only what they use. */
public class pe1 {
    public static class a {
        public a(pe1 builder) {
        }
    }
}
