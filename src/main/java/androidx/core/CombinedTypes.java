/*
 * Marker interface joining ModelElement and ModelTrait, adding no members.
 */
package androidx.core;

public interface CombinedTypes extends ModelElement, ModelTrait {
}
