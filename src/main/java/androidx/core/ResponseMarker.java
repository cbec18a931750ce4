/*
 * Empty abstract class with no members; only subclasses can be instantiated.
 */
package androidx.core;

public abstract class ResponseMarker {
}
