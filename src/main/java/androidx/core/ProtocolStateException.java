/*
 * Unchecked subtype of IllegalStateException that carries only a message.
 */
package androidx.core;

public final class ProtocolStateException extends IllegalStateException {
    public ProtocolStateException(String message) {
        super(message);
    }
}
