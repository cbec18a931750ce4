/*
 * Wraps a point keyframe from an animation composition and precomputes a Path from its start to
 * its end point, using the source keyframe's two path control points. The path is built once in
 * the constructor, so later changes to the values need an explicit updatePath call.
 */
package androidx.core;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import android.graphics.Path;
import android.graphics.PointF;

public class CurvePath extends Keyframe {
    public Path path;
    public final Keyframe keyframe;

    public CurvePath(LottieComposition lottieDrawable, Keyframe keyframe) {
        super(lottieDrawable, (PointF) keyframe.startValue, (PointF) keyframe.endValue, keyframe.interpolator, keyframe.xInterpolator, keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);
        this.keyframe = keyframe;
        updatePath();
    }

    public void updatePath() {
        // When start and end are the same point, the path is left as it was (null on the first
        // build), since such a curve has no length.
        boolean shouldSplit = this.endValue != null && this.startValue != null && ((PointF) this.startValue).equals(((PointF) this.endValue).x, ((PointF) this.endValue).y);
        if (this.startValue != null && this.endValue != null && !shouldSplit) {
            this.path = Utils.createPath((PointF) this.startValue, (PointF) this.endValue, this.keyframe.pathCp1, this.keyframe.pathCp2);
        }
    }

    public Path getPath() {
        return this.path;
    }
}
