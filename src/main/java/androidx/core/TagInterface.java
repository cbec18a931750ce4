/*
 * Empty interface with no methods, so implementing it adds only a type.
 */
package androidx.core;

public interface TagInterface {
}
