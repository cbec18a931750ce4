/*
 * Kotlin declaration container that also exposes its backing Java Class.
 */
package androidx.core;

import kotlin.reflect.KDeclarationContainer;

public interface TypeSupplier extends KDeclarationContainer {
    Class<?> getJavaClass();
}
