/*
 * Gives the point at a progress fraction along a keyframe's path, measured by arc length, for
 * Lottie keyframe animation. A null path yields the keyframe's start value. A value callback, when
 * set and returning non-null, overrides the path. The PathMeasure is rebound only when the
 * keyframe changes. One PointF is reused, so each returned point is overwritten by the next call.
 */
package androidx.core;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class PathKeyframeInterpolator extends KeyframeAnimation {
    public final PointF point = new PointF();
    public final float[] pointValues = new float[2];
    public final PathMeasure pathMeasure = new PathMeasure();

    /**
     * The keyframe the PathMeasure was last set to, compared by identity.
     */
    public CurvePath lastKeyframe;

    public PathKeyframeInterpolator(List list) {
        super(list);
    }

    @Override
    public PointF getValue(Keyframe frame, float progress) {
        CurvePath keyframe = (CurvePath) frame;
        Path path = keyframe.getPath();

        if (path == null) {
            return (PointF) frame.startValue;
        }

        LottieValueCallback callback = this.valueCallback;
        if (callback != null) {
            PointF value = (PointF) callback.getValueInternal(keyframe.startFrame, keyframe.endFrame, (PointF) keyframe.startValue, (PointF) keyframe.endValue, getLinearKeyframeProgress(), progress, getProgress());
            if (value != null) {
                return value;
            }
        }

        if (this.lastKeyframe != keyframe) {
            this.pathMeasure.setPath(path, false);
            this.lastKeyframe = keyframe;
        }

        PathMeasure measure = this.pathMeasure;
        // Example: a path of length 200 at progress 0.25 gives the position 50 units along it; the
        // tangent is not requested.
        measure.getPosTan(progress * measure.getLength(), this.pointValues, null);

        this.point.set(this.pointValues[0], this.pointValues[1]);
        return this.point;
    }
}
