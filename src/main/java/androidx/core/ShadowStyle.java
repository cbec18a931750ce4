package androidx.core;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Any change to one of the five animations marks the style dirty and notifies listener.
 */
public class ShadowStyle implements dh.b {
    public boolean dirty = true;
    public final dh.b listener;
    public final dh shadowAlpha;
    public final dh shadowAngle;
    public final dh shadowColor;
    public final dh shadowDistance;
    public final dh shadowRadius;

    /**
     * Each animation notifies this style of changes and is also registered with the layer.
     */
    public ShadowStyle(dh.b listener, fh layer, of0 effect) {
        this.listener = listener;
        dh colorAnimation = effect.a().g();
        this.shadowColor = colorAnimation;
        colorAnimation.a(this);
        layer.i(colorAnimation);
        dh alphaAnimation = effect.d().g();
        this.shadowAlpha = alphaAnimation;
        alphaAnimation.a(this);
        layer.i(alphaAnimation);
        dh angleAnimation = effect.b().g();
        this.shadowAngle = angleAnimation;
        angleAnimation.a(this);
        layer.i(angleAnimation);
        dh distanceAnimation = effect.c().g();
        this.shadowDistance = distanceAnimation;
        distanceAnimation.a(this);
        layer.i(distanceAnimation);
        dh radiusAnimation = effect.e().g();
        this.shadowRadius = radiusAnimation;
        radiusAnimation.a(this);
        layer.i(radiusAnimation);
    }

    @Override
    public void a() {
        this.dirty = true;
        this.listener.a();
    }

    public void applyShadow(Paint paint) {
        // The paint is only updated when a value has changed since the last call, so a different
        // Paint passed while clean is left as it is.
        if (this.dirty) {
            this.dirty = false;
            // Degrees are converted to radians; dx = sin(a)*d and dy = -cos(a)*d, so 90° with
            // distance 10 gives (10, 0).
            double angle = ((Float) this.shadowAngle.h()).floatValue() * 0.017453292519943295;
            float distance = ((Float) this.shadowDistance.h()).floatValue();
            float dx = ((float) Math.sin(angle)) * distance;
            float dy = ((float) Math.cos(angle + 3.141592653589793d)) * distance;
            // The animated alpha replaces the color's own alpha after rounding, so it must be in
            // 0..255.
            int color = ((Integer) this.shadowColor.h()).intValue();
            paint.setShadowLayer(((Float) this.shadowRadius.h()).floatValue(), dx, dy, Color.argb(Math.round(((Float) this.shadowAlpha.h()).floatValue()), Color.red(color), Color.green(color), Color.blue(color)));
        }
    }

    public void setAlphaProvider(final wp1 provider) {
        if (provider == null) {
            this.shadowAlpha.n(null);
        } else {
            this.shadowAlpha.n(new wp1() {
                @Override
                public Float a(jp1 frame) {
                    Float f = (Float) provider.a(frame);
                    if (f == null) {
                        return null;
                    }
                    // Scales a 0..100 value to the 0..255 alpha range
                    return Float.valueOf(f.floatValue() * 2.55f);
                }
            });
        }
    }

    public void setAngleProvider(wp1 provider) {
        this.shadowAngle.n(provider);
    }

    public void setColorProvider(wp1 provider) {
        this.shadowColor.n(provider);
    }

    public void setDistanceProvider(wp1 provider) {
        this.shadowDistance.n(provider);
    }

    public void setRadiusProvider(wp1 provider) {
        this.shadowRadius.n(provider);
    }
}
