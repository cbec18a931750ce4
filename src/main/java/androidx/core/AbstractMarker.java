/*
 * Empty abstract type with no members, usable only as a superclass.
 */
package androidx.core;

public abstract class AbstractMarker {
}
