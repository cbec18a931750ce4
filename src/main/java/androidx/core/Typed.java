/*
 * Marker interface over JavaElement that adds no members.
 */
package androidx.core;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;

public interface Typed extends JavaElement {
}
