/*
 * Empty abstract base type with no members; it can only be subclassed.
 */
package androidx.core;

public abstract class AbstractCore {
}
