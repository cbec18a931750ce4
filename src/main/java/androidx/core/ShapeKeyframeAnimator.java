/*
 * Builds a new Lottie ShapeKeyframeAnimation over the stored keyframes on each createAnimation
 * call.
 */
package androidx.core;

import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;

import java.util.List;

public class ShapeKeyframeAnimator extends AnimatableKeyframes {
    public ShapeKeyframeAnimator(List list) {
        super(list);
    }

    @Override
    public ShapeKeyframeAnimation createAnimation() {
        return new ShapeKeyframeAnimation(this.keyframes);
    }
}
