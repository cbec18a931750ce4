package androidx.core;

/**
 * Empty abstract class with no members. It gives subclasses nothing.
 */
public abstract class PlaceholderBaseC {
}
