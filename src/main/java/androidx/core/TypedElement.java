/*
 * A Typed element that exposes its JavaType through getType.
 */
package androidx.core;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;

public interface TypedElement extends Typed {
    JavaType getType();
}
