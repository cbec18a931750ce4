/*
 * Draws a Lottie shape fill: it gathers the paths of later sibling contents, joins them into one
 * Path under the parent matrix and paints it with the animated color and opacity, plus an optional
 * color filter, blur and drop shadow. The constructor creates keyframe animations from the fill
 * data and layer effects, registers itself as their listener and adds them to the layer, so any
 * value change invalidates the drawable and causes a redraw. addValueCallback lets callers
 * override or replace those animations at runtime.
 */
package androidx.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.LPaint;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.ShapeFill;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.DropShadow;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

public class FillContent implements DrawingContent, BaseKeyframeAnimation.AnimationListener, KeyPathElementContent {
    /**
     * Set from the layer's blur effect or created on demand by a BLUR_RADIUS callback; null means
     * no blur.
     */
    public BaseKeyframeAnimation blurAnimation;
    /**
     * Present only when the layer has a drop-shadow effect; the DROP_SHADOW callbacks are ignored
     * while it is null.
     */
    public ShadowStyle dropShadow;
    public final LottieDrawable drawable;
    public final BaseKeyframeAnimation fillColorAnimation;
    public final boolean hidden;
    public final BaseLayer layer;
    /**
     * Radius used on the previous draw, so a new mask filter is built only when the radius
     * changes.
     */
    public float lastBlurRadius;
    public final String name;
    public final BaseKeyframeAnimation opacityAnimation;
    /**
     * PathProvider contents collected by setContents; their paths are combined on every draw and
     * every bounds query.
     */
    public final List paths = new ArrayList();
    public final Paint paint = new LPaint(1);
    /**
     * Reused scratch path, reset before each rebuild.
     */
    public final Path path = new Path();
    /**
     * Null until a COLOR_FILTER callback installs one.
     */
    public BaseKeyframeAnimation colorFilterAnimation;

    public FillContent(LottieDrawable lottieDrawable, BaseLayer layer2, ShapeFill fillData) {
        this.layer = layer2;
        this.name = fillData.getName();
        this.hidden = fillData.isHidden();
        this.drawable = lottieDrawable;
        if (layer2.getBlurEffect() != null) {
            BaseKeyframeAnimation createAnimation = layer2.getBlurEffect().getBlurriness().createAnimation();
            this.blurAnimation = createAnimation;
            createAnimation.addUpdateListener(this);
            layer2.addAnimation(this.blurAnimation);
        }
        if (layer2.getDropShadowEffect() != null) {
            this.dropShadow = new ShadowStyle(this, layer2, layer2.getDropShadowEffect());
        }
        // Without both a color and an opacity the constructor stops here, leaving both animations
        // null and the path's fill type unchanged.
        if (fillData.getColor() == null || fillData.getOpacity() == null) {
            this.fillColorAnimation = null;
            this.opacityAnimation = null;
            return;
        }
        this.path.setFillType(fillData.getFillType());
        BaseKeyframeAnimation createAnimation2 = fillData.getColor().createAnimation();
        this.fillColorAnimation = createAnimation2;
        createAnimation2.addUpdateListener(this);
        layer2.addAnimation(createAnimation2);
        BaseKeyframeAnimation createAnimation3 = fillData.getOpacity().createAnimation();
        this.opacityAnimation = createAnimation3;
        createAnimation3.addUpdateListener(this);
        layer2.addAnimation(createAnimation3);
    }

    /**
     * Called by every animation this object registered; invalidating makes the drawable redraw
     * with the new values.
     */
    @Override
    public void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
        for (int i = 0; i < contentsAfter.size(); i++) {
            Content content = (Content) contentsAfter.get(i);
            if (content instanceof PathProvider) {
                this.paths.add((PathProvider) content);
            }
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void getBounds(RectF rect, Matrix parentMatrix, boolean applyParents) {
        this.path.reset();
        for (int i = 0; i < this.paths.size(); i++) {
            this.path.addPath(((PathProvider) this.paths.get(i)).getPath(), parentMatrix);
        }
        this.path.computeBounds(rect, false);
        // Grows the computed bounds by one pixel on each side, so (10, 10, 50, 50) becomes (9, 9,
        // 51, 51).
        rect.set(rect.left - 1.0f, rect.top - 1.0f, rect.right + 1.0f, rect.bottom + 1.0f);
    }

    @Override
    public void addValueCallback(Object property, LottieValueCallback callback) {
        if (property == LottieProperty.COLOR) {
            this.fillColorAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.OPACITY) {
            this.opacityAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // The previous color-filter animation is detached from the layer first, so replacing
            // or clearing the callback leaves no stale animation behind; a null callback just
            // clears it.
            BaseKeyframeAnimation baseKeyframeAnimation = this.colorFilterAnimation;
            if (baseKeyframeAnimation != null) {
                this.layer.removeAnimation(baseKeyframeAnimation);
            }
            if (callback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            ValueCallbackKeyframeAnimation valueCallbackKeyframeAnimation = new ValueCallbackKeyframeAnimation(callback);
            this.colorFilterAnimation = valueCallbackKeyframeAnimation;
            valueCallbackKeyframeAnimation.addUpdateListener(this);
            this.layer.addAnimation(this.colorFilterAnimation);
        } else if (property == LottieProperty.BLUR_RADIUS) {
            // An existing blur animation keeps its keyframes and only gets the callback; with no
            // blur yet, a callback-driven animation is created and registered like the others.
            BaseKeyframeAnimation baseKeyframeAnimation2 = this.blurAnimation;
            if (baseKeyframeAnimation2 != null) {
                baseKeyframeAnimation2.setValueCallback(callback);
                return;
            }
            ValueCallbackKeyframeAnimation valueCallbackKeyframeAnimation2 = new ValueCallbackKeyframeAnimation(callback);
            this.blurAnimation = valueCallbackKeyframeAnimation2;
            valueCallbackKeyframeAnimation2.addUpdateListener(this);
            this.layer.addAnimation(this.blurAnimation);
        } else if (property == LottieProperty.DROP_SHADOW_COLOR && this.dropShadow != null) {
            this.dropShadow.setColorProvider(callback);
        } else if (property == LottieProperty.DROP_SHADOW_OPACITY && this.dropShadow != null) {
            this.dropShadow.setAlphaProvider(callback);
        } else if (property == LottieProperty.DROP_SHADOW_DIRECTION && this.dropShadow != null) {
            this.dropShadow.setAngleProvider(callback);
        } else if (property == LottieProperty.DROP_SHADOW_DISTANCE && this.dropShadow != null) {
            this.dropShadow.setDistanceProvider(callback);
        } else if (property == LottieProperty.DROP_SHADOW_RADIUS && this.dropShadow != null) {
            this.dropShadow.setRadiusProvider(callback);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, DropShadow shadowToApply) {
        if (!this.hidden) {
            L.beginSection("FillContent#draw");
            int color = ((ColorKeyframeAnimation) this.fillColorAnimation).getIntValue();
            // Opacity is a 0 to 100 percentage scaled by the parent alpha: parentAlpha 255 and
            // opacity 50 give (1.0 * 50 / 100) * 255 = 127.5, truncated to 127.
            int alpha = (int) ((((((float) parentAlpha) / 255.0f) * ((float) ((Integer) this.opacityAnimation.getValue()).intValue())) / 100.0f) * 255.0f);
            // The clamped alpha fills the top byte while the low 24 bits keep the fill's RGB.
            this.paint.setColor((MiscUtils.clamp(alpha, 0, 255) << 24) | (color & 16777215));
            BaseKeyframeAnimation baseKeyframeAnimation = this.colorFilterAnimation;
            if (baseKeyframeAnimation != null) {
                this.paint.setColorFilter((ColorFilter) baseKeyframeAnimation.getValue());
            }
            BaseKeyframeAnimation baseKeyframeAnimation2 = this.blurAnimation;
            if (baseKeyframeAnimation2 != null) {
                float blurRadius = (Float) baseKeyframeAnimation2.getValue();
                // A radius of zero removes the blur; a non-zero radius equal to the last one keeps
                // the existing mask filter.
                if (blurRadius == 0.0f) {
                    this.paint.setMaskFilter(null);
                } else if (blurRadius != this.lastBlurRadius) {
                    this.paint.setMaskFilter(this.layer.getBlurMaskFilter(blurRadius));
                }
                this.lastBlurRadius = blurRadius;
            }
            ShadowStyle shadowStyle = this.dropShadow;
            if (shadowStyle != null) {
                shadowStyle.applyShadow(this.paint);
            }
            // The combined path is rebuilt on every draw so it reflects the providers' current
            // paths and the given parent matrix.
            this.path.reset();
            for (int i = 0; i < this.paths.size(); i++) {
                this.path.addPath(((PathProvider) this.paths.get(i)).getPath(), parentMatrix);
            }
            canvas.drawPath(this.path, this.paint);
            L.endSection("FillContent#draw");
        }
    }
}
