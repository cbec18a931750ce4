/*
 * Empty marker interface with no declared members; it serves only as a type.
 */
package androidx.core;

public interface Marker2 {
}
