/*
 * Holds one shared instance in a, typed as a d42.
 */
package androidx.core;

/** Named by the sources but defined nowhere in them; only what they use. */
public final class n92 implements d42 {
    public static final n92 a = new n92();
}
