/*
 * An abstract class with no members; subclasses gain only what Object provides.
 */
package androidx.core;

public abstract class EmptyBase {
}
