/*
 * A frame that can return the frame it was called from, as the same type.
 */
package androidx.core;

public interface CallerFrameProvider {
    CallerFrameProvider getCallerFrame();
}
