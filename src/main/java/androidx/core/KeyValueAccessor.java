/*
 * Declares setting and getting a value by key, both typed Object.
 */
package androidx.core;

public interface KeyValueAccessor {
    void set(Object key, Object value);
    Object get(Object key);
}
