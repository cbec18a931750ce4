// Stand-in for Lottie's KeyframeAnimation/BaseKeyframeAnimation (com.airbnb.lottie.animation.keyframe):
// package-private in the library (constructor and getValue), so this repo's PointInterpolator, lu2 and
// PathKeyframeInterpolator cannot extend them. Only the members they use: the keyframes, the
// progress, the value callback and the keyframe progress.
package androidx.core;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public abstract class KeyframeAnimation {
    public final List<? extends Keyframe> keyframes;
    protected float progress = 0f;
    protected LottieValueCallback valueCallback;

    public KeyframeAnimation(List<? extends Keyframe> keyframes) {
        this.keyframes = keyframes;
    }

    /**
     * Only stores the progress, unlike Lottie, which clamps it to the keyframes' start and end and
     * notifies its listeners when the value changes.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return this.progress;
    }

    public void setValueCallback(LottieValueCallback valueCallback) {
        this.valueCallback = valueCallback;
    }

    protected Keyframe getCurrentKeyframe() {
        if (this.keyframes.isEmpty()) {
            return null;
        }
        for (Keyframe keyframe : this.keyframes) {
            if (keyframe.containsProgress(this.progress)) {
                return keyframe;
            }
        }
        return this.keyframes.get(this.progress < this.keyframes.get(0).getStartProgress() ? 0 : this.keyframes.size() - 1);
    }

    /** How far the progress is through the current keyframe, from 0 to 1 (0 for a static one). */
    public float getLinearKeyframeProgress() {
        Keyframe keyframe = getCurrentKeyframe();
        if (keyframe == null || keyframe.isStatic()) {
            return 0f;
        }
        return (this.progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    public Object getValue() {
        Keyframe keyframe = getCurrentKeyframe();
        // Passes the linear progress, unlike Lottie, which first runs it through the keyframe's
        // interpolator.
        return keyframe == null ? null : getValue(keyframe, getLinearKeyframeProgress());
    }

    public abstract Object getValue(Keyframe keyframe, float keyframeProgress);

    public Object getValue(Keyframe keyframe, float linearKeyframeProgress, float xKeyframeProgress, float yKeyframeProgress) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }
}
