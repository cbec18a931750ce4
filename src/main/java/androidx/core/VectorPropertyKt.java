/*
 * Returns the given value unchanged for any vector property: applyProperty delegates to
 * applyPropertyDefault, which only requires property to be non-null and ignores the config.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.vector.VectorConfig;
import androidx.compose.ui.graphics.vector.VectorProperty;

public abstract class VectorPropertyKt {
    public static Object applyPropertyDefault(VectorConfig $this$applyPropertyDefault, VectorProperty property, Object value) {
        Intrinsics.checkNotNullParameter(property, "property");
        return value;
    }

    public static Object applyProperty(VectorConfig $this$applyProperty, VectorProperty property, Object value) {
        return applyPropertyDefault($this$applyProperty, property, value);
    }
}
