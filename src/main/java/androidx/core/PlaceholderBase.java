/*
 * Abstract class with no members, usable only as a shared supertype.
 */
package androidx.core;

public abstract class PlaceholderBase {
}
