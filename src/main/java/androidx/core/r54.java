/*
 * Empty abstract class with no members.
 */
package androidx.core;

public abstract class r54 {
}
