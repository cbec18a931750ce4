/*
 * A coroutine context element that carries a name string and is compared and hashed by that name
 * alone.
 */
package androidx.core;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import java.util.Objects;

public final class CoroutineName extends AbstractCoroutineContextElement {
    public final String name;
    /**
     * Every instance is built with this one key, so a coroutine context holds at most one
     * CoroutineName and adding another replaces it.
     */
    public static final CoroutineName.Key KEY = new CoroutineName.Key();

    public CoroutineName(String name) {
        super(KEY);
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CoroutineName)) {
            return false;
        } else {
            CoroutineName coroutineName = (CoroutineName)other;
            // Objects.equals lets two null names compare equal.
            return Objects.equals(this.name, coroutineName.name);
        }
    }

    public int hashCode() {
        return this.name.hashCode();
    }

    public String toString() {
        return "CoroutineName(" + this.name + ')';
    }

    public static final class Key implements CoroutineContext.Key {
        public Key() {
        }
    }
}
