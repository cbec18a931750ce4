/*
 * An abstract class with an empty body: it declares no fields, constructors or methods.
 */
package androidx.core;

public abstract class Marker3 {
}
