/*
 * Declares an abstract class with no members.
 */
package androidx.core;

public abstract class lx2 {
}
