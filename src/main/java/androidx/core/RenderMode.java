/*
 * Declares three render modes; allValues builds a fresh array of them in declaration order.
 */
package androidx.core;

public enum RenderMode {
    RENDER_OVERRIDE,
    RENDER_OPEN,
    RENDER_OPEN_OVERRIDE;

    public static final RenderMode[] allValues() {
        return new RenderMode[]{RENDER_OVERRIDE, RENDER_OPEN, RENDER_OPEN_OVERRIDE};
    }
}
