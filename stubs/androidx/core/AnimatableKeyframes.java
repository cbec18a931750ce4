// Stand-in for Lottie's BaseAnimatableValue (com.airbnb.lottie.model.animatable): package-private in
// the library, so this repo's ShapeKeyframeAnimator cannot extend it. Only what it uses: the
// keyframes and the animation it makes of them.
package androidx.core;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public abstract class AnimatableKeyframes {
    public final List keyframes;

    public AnimatableKeyframes(List keyframes) {
        this.keyframes = keyframes;
    }

    public List getKeyframes() {
        return this.keyframes;
    }

    public boolean isStatic() {
        return this.keyframes.isEmpty() || (this.keyframes.size() == 1 && ((Keyframe) this.keyframes.get(0)).isStatic());
    }

    public abstract BaseKeyframeAnimation createAnimation();
}
