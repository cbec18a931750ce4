// Stand-in for ktor-io 2.x tryCopyException (gone in ktor 3): a copy of an exception with another cause.
package androidx.core;

public final class ThrowableCopier {
    /** A copy through the exception's (message, cause) constructor, or null when it has none. */
    public static Throwable copyWithCause(Throwable exception, Throwable cause) {
        try {
            return exception.getClass().getConstructor(String.class, Throwable.class).newInstance(exception.getMessage(), cause);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
