/*
 * Wraps a list of Lottie keyframes as an animatable value and turns it into a keyframe animation.
 */
package androidx.core;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class ItemChain implements AnimatableValue {
    public final List items;

    public ItemChain(List items) {
        this.items = items;
    }

    @Override
    public boolean isStatic() {
        boolean single = true;
        final boolean result;
        // The value is static only with exactly one keyframe that is itself static; two static
        // keyframes still give false.
        if (items.size()  == 1 && ((Keyframe) items.get(0)).isStatic()) {
            result = single;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public BaseKeyframeAnimation createAnimation() {
        BaseKeyframeAnimation handler;
        // Only the first keyframe decides: a static one yields a point animation and any other a
        // path animation, and an empty list makes items.get(0) throw IndexOutOfBoundsException.
        if (((Keyframe) items.get(0)).isStatic()) {
            handler = new PointKeyframeAnimation(items);
        } else {
            handler = new PathKeyframeAnimation(items);
        }

        return handler;
    }

    @Override
    public List getKeyframes() {
        return items;
    }
}
