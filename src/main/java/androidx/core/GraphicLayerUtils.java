/*
 * Static helpers that map a graphic layer to a numeric id; both return zero for any layer,
 * including null.
 */
package androidx.core;

import androidx.compose.ui.layout.GraphicLayerInfo;

public abstract class GraphicLayerUtils {
    public static long getLayerId(GraphicLayerInfo graphicLayer) {
        return 0;
    }

    public static long getLayerIdOrDefault(GraphicLayerInfo graphicLayer) {
        return getLayerId(graphicLayer);
    }
}
