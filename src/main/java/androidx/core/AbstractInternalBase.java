/*
 * Empty abstract class with no members; it serves only as a type.
 */
package androidx.core;

public abstract class AbstractInternalBase {
}
