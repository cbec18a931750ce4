/*
 * Static helpers over a Compose Path. arcTo passes its angles through DegreesKt.degrees before
 * calling Path.arcTo, reset clears the path, and validateMatrix ignores its arguments. The Compat
 * methods only forward to those three, and addPath$default supplies a zero offset when mask bit 2
 * is set.
 */
package androidx.core;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.DegreesKt;
import androidx.compose.ui.graphics.Path;
import androidx.core.geometry.PathOffsets;

public abstract class PathUtilsKt {
    // Forces initialization of Path's companion.
    static {
        Path.Companion companion = Path.Companion;
    }

    public static void arcTo(Path receiver, Rect rect, float startAngle, float sweepAngle, boolean forceMoveTo) {
        receiver.arcTo(rect, DegreesKt.degrees(startAngle), DegreesKt.degrees(sweepAngle), forceMoveTo);
    }

    public static void reset(Path receiver) {
        receiver.reset();
    }

    // Intentionally does nothing with the matrix.
    public static void validateMatrix(Path receiver, float[] matrix) {
    }

    public static void arcToCompat(Path receiver, Rect rect, float startAngle, float sweepAngle, boolean forceMoveTo) {
        arcTo(receiver, rect, startAngle, sweepAngle, forceMoveTo);
    }

    public static void resetCompat(Path receiver) {
        reset(receiver);
    }

    public static void validateMatrixCompat(Path receiver, float[] matrix) {
        validateMatrix(receiver, matrix);
    }

    public static void addPath$default(Path receiver, Path path, long offset, int mask, Object superMarker) {
        if (superMarker != null) {
            // A non-null marker means a super call with default arguments, which this helper
            // rejects.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addPath-Uv8p0NA");
        }
        // With bit 2 set, the offset argument is ignored and PathOffsets.getZero() is used
        // instead.
        PathOffsets.addPath(receiver, path, (mask & 2) != 0 ? PathOffsets.getZero() : offset);
    }
}
