/*
 * Marker interface that only extends rl3 and adds no members.
 */
package androidx.core;

public interface r32 extends rl3 {
}
