/*
 * Linearly interpolates between a keyframe's start and end points for Lottie animations, with a
 * separate progress per axis, unless a value callback returns a point. The returned PointF is a
 * shared field overwritten on each call.
 */
package androidx.core;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class PointInterpolator extends KeyframeAnimation {
    public final PointF point = new PointF();

    public PointInterpolator(List list) {
        super(list);
    }

    @Override
    public PointF getValue(Keyframe frame, float progress) {
        // The single-progress form applies the same fraction to both axes.
        return getValue(frame, progress, progress, progress);
    }

    @Override
    public PointF getValue(Keyframe frame, float progress, float progressX, float progressY) {
        PointF startPoint = (PointF) frame.startValue;
        PointF endPoint = (PointF) frame.endValue;

        if (startPoint == null || endPoint == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        LottieValueCallback callback = this.valueCallback;
        if (callback != null) {
            PointF callbackPoint = (PointF) callback.getValueInternal(frame.startFrame, frame.endFrame, startPoint, endPoint, progress, getLinearKeyframeProgress(), getProgress());

            if (callbackPoint != null) {
                return callbackPoint;
            }
        }

        // Example: start (0, 10), end (100, 20), progressX 0.5 and progressY 0.25 give (50, 12.5).
        this.point.set(startPoint.x + (progressX * (endPoint.x - startPoint.x)), startPoint.y + (progressY * (endPoint.y - startPoint.y)));
        return this.point;
    }
}
