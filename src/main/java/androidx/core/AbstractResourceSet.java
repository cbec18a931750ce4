/*
 * Empty abstract base type whose only member is a no-argument constructor.
 */
package androidx.core;

public abstract class AbstractResourceSet {
    public AbstractResourceSet() {
    }
}
