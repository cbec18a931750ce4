/*
 * Empty abstract class with no members, usable only as a supertype.
 */
package androidx.core;

public abstract class RequestMarker {
}
