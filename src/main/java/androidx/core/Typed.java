package androidx.core;

/**
 * Marker extending ModelElement. It declares no methods of its own.
 */
public interface Typed extends ModelElement {
}
