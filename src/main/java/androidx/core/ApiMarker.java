/*
 * Empty abstract class with no members; it can be subclassed but not instantiated.
 */
package androidx.core;

public abstract class ApiMarker {
}
