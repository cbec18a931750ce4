/*
 * Empty abstract class with no members, usable only through subclasses.
 */
package androidx.core;

public abstract class ModelMarker {
}
