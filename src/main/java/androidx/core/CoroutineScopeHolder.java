/*
 * Lets implementers supply a scope and a dispatcher object.
 */
package androidx.core;

public interface CoroutineScopeHolder {

    Scope getScope();
    SimpleTypeBase getDispatcher();
}
