/*
 * Applies a Lottie drop-shadow effect to a Paint. The constructor builds keyframe animations for
 * color, opacity, direction, distance and radius, registers each on the layer, and listens to it.
 * Any value change marks the shadow dirty and is forwarded to the outer listener. applyShadow then
 * recomputes the Paint's shadow layer only when it is dirty. The setters override single
 * properties through value callbacks, with opacity rescaled before it reaches its animation.
 */
package androidx.core;

import android.graphics.Color;
import android.graphics.Paint;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.parser.DropShadowEffect;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public class ShadowStyle implements BaseKeyframeAnimation.AnimationListener {
    /**
     * Starts true so that the first applyShadow call always sets the shadow layer; only
     * applyShadow clears it.
     */
    public boolean dirty = true;
    public final BaseKeyframeAnimation.AnimationListener listener;
    public final BaseKeyframeAnimation shadowAlpha;
    public final BaseKeyframeAnimation shadowAngle;
    public final BaseKeyframeAnimation shadowColor;
    public final BaseKeyframeAnimation shadowDistance;
    public final BaseKeyframeAnimation shadowRadius;

    /**
     * Every property animation is subscribed to here, so its changes reach onValueChanged, and is
     * also added to the layer's animations.
     */
    public ShadowStyle(BaseKeyframeAnimation.AnimationListener listener, BaseLayer layer, DropShadowEffect effect) {
        this.listener = listener;
        BaseKeyframeAnimation colorAnimation = effect.getColor().createAnimation();
        this.shadowColor = colorAnimation;
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);
        BaseKeyframeAnimation alphaAnimation = effect.getOpacity().createAnimation();
        this.shadowAlpha = alphaAnimation;
        alphaAnimation.addUpdateListener(this);
        layer.addAnimation(alphaAnimation);
        BaseKeyframeAnimation angleAnimation = effect.getDirection().createAnimation();
        this.shadowAngle = angleAnimation;
        angleAnimation.addUpdateListener(this);
        layer.addAnimation(angleAnimation);
        BaseKeyframeAnimation distanceAnimation = effect.getDistance().createAnimation();
        this.shadowDistance = distanceAnimation;
        distanceAnimation.addUpdateListener(this);
        layer.addAnimation(distanceAnimation);
        BaseKeyframeAnimation radiusAnimation = effect.getRadius().createAnimation();
        this.shadowRadius = radiusAnimation;
        radiusAnimation.addUpdateListener(this);
        layer.addAnimation(radiusAnimation);
    }

    @Override
    public void onValueChanged() {
        this.dirty = true;
        this.listener.onValueChanged();
    }

    public void applyShadow(Paint paint) {
        // When nothing has changed since the last call the Paint is left untouched. It therefore
        // has to be the same Paint that received the earlier shadow.
        if (this.dirty) {
            this.dirty = false;
            // 0.017453292519943295 is pi/180, converting degrees to radians. With angle 90 and
            // distance 10, dx is sin(pi/2)*10 = 10 and dy is cos(3pi/2)*10 = 0. With angle 0, dx
            // is 0 and dy is cos(pi)*10 = -10. So 0 degrees puts the shadow upward on screen, and
            // angles turn clockwise.
            double angle = ((Float) this.shadowAngle.getValue()).floatValue() * 0.017453292519943295;
            float distance = ((Float) this.shadowDistance.getValue()).floatValue();
            float dx = ((float) Math.sin(angle)) * distance;
            float dy = ((float) Math.cos(angle + 3.141592653589793d)) * distance;
            int color = ((Integer) this.shadowColor.getValue()).intValue();
            // Alpha comes from the opacity animation, rounded to an int, and replaces the color's
            // own alpha. Red, green and blue are kept from the color value.
            paint.setShadowLayer(((Float) this.shadowRadius.getValue()).floatValue(), dx, dy, Color.argb(Math.round(((Float) this.shadowAlpha.getValue()).floatValue()), Color.red(color), Color.green(color), Color.blue(color)));
        }
    }

    /**
     * Null removes the override. Otherwise the caller's value is wrapped and scaled, and a null
     * from the caller stays null. For example, 50 becomes 127.5, which applyShadow rounds to 128.
     */
    public void setAlphaProvider(final LottieValueCallback provider) {
        if (provider == null) {
            this.shadowAlpha.setValueCallback(null);
        } else {
            this.shadowAlpha.setValueCallback(new LottieValueCallback() {
                @Override
                public Float getValue(LottieFrameInfo frame) {
                    Float f = (Float) provider.getValue(frame);
                    if (f == null) {
                        return null;
                    }
                    // Scales a 0..100 value to the 0..255 alpha range
                    return Float.valueOf(f.floatValue() * 2.55f);
                }
            });
        }
    }

    /**
     * This and the other setters below pass callbacks straight through without conversion, so
     * angles stay in degrees as applyShadow expects.
     */
    public void setAngleProvider(LottieValueCallback provider) {
        this.shadowAngle.setValueCallback(provider);
    }

    public void setColorProvider(LottieValueCallback provider) {
        this.shadowColor.setValueCallback(provider);
    }

    public void setDistanceProvider(LottieValueCallback provider) {
        this.shadowDistance.setValueCallback(provider);
    }

    public void setRadiusProvider(LottieValueCallback provider) {
        this.shadowRadius.setValueCallback(provider);
    }
}
