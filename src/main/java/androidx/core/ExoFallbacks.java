/*
 * Reports every source as supported and returns null as its fallback.
 */
package androidx.core;

public abstract class ExoFallbacks {
    public static boolean isSupported(com.applovin.exoplayer2.h.p source) {
        return true;
    }

    public static com.applovin.exoplayer2.ba resolveFallback(com.applovin.exoplayer2.h.p source) {
        return null;
    }
}
