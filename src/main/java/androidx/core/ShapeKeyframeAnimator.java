package androidx.core;

import java.util.List;

public class ShapeKeyframeAnimator extends AnimatableKeyframes {
    public ShapeKeyframeAnimator(List list) {
        super(list);
    }

    @Override
    public ShapePathAnimator createAnimation() {
        return new ShapePathAnimator(this.keyframes);
    }
}
