package androidx.core;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Describes a Lottie layer transform as a ContentModel holding nine animatable values: one path
 * value, one point value, one scale value, five float values and one integer value. wrap passes
 * them, in a fixed order, into an AnimatableTransform and returns a TransformKeyframeAnimation
 * driven by it. toContent returns null, so the transform is used through wrap rather than as
 * drawable content.
 */
public class ComponentRegistry implements ContentModel {
    /**
     * The only path-typed property; it fills the first AnimatableTransform argument.
     */
    public final AnimatablePathValue fieldConfig;
    /**
     * Point-valued property; it is passed second to AnimatableTransform.
     */
    public final AnimatableValue<PointF, PointF> typeConfig;
    /**
     * Scale property; it is passed third.
     */
    public final AnimatableScaleValue methodConfig;
    public final AnimatableFloatValue constructorConfig;
    /**
     * The only integer-valued property; it is passed fifth, between the first float and the
     * remaining floats.
     */
    public final AnimatableIntegerValue propertyConfig;
    public final AnimatableFloatValue nestedClassConfig;
    public final AnimatableFloatValue innerClassConfig;
    public final AnimatableFloatValue parameterConfig;
    public final AnimatableFloatValue typeParamConfig;

    /**
     * Leaves all nine properties null.
     */
    public ComponentRegistry() {
        this(null, null, null, null, null, null, null, null, null);
    }

    @Override
    public Content toContent(LottieDrawable request, LottieComposition size, BaseLayer options) {
        return null;
    }

    /**
     * The argument order must match AnimatableTransform's constructor. The four trailing float
     * fields share one type, so swapping two of them still compiles but changes which transform
     * property each one drives.
     */
    public TransformKeyframeAnimation wrap() {
        return new TransformKeyframeAnimation(new AnimatableTransform(this.fieldConfig, this.typeConfig, this.methodConfig, this.constructorConfig, this.propertyConfig, this.nestedClassConfig, this.innerClassConfig, this.parameterConfig, this.typeParamConfig));
    }

    public AnimatablePathValue getFieldConfig() {
        return this.fieldConfig;
    }

    public AnimatableFloatValue getInnerClassConfig() {
        return this.innerClassConfig;
    }

    public AnimatableIntegerValue getPropertyConfig() {
        return this.propertyConfig;
    }

    public AnimatableValue<PointF, PointF> getTypeConfig() {
        return this.typeConfig;
    }

    public AnimatableFloatValue getConstructorConfig() {
        return this.constructorConfig;
    }

    public AnimatableScaleValue getMethodConfig() {
        return this.methodConfig;
    }

    public AnimatableFloatValue getParameterConfig() {
        return this.parameterConfig;
    }

    public AnimatableFloatValue getTypeParamConfig() {
        return this.typeParamConfig;
    }

    public AnimatableFloatValue getNestedClassConfig() {
        return this.nestedClassConfig;
    }

    /**
     * Stores every reference as given, with no null checks, so nulls reach wrap unchanged.
     */
    public ComponentRegistry(AnimatablePathValue fieldConfig, AnimatableValue<PointF, PointF> typeConfig, AnimatableScaleValue methodConfig, AnimatableFloatValue constructorConfig, AnimatableIntegerValue propertyConfig, AnimatableFloatValue nestedClassConfig, AnimatableFloatValue innerClassConfig, AnimatableFloatValue parameterConfig, AnimatableFloatValue typeParamConfig) {
        this.fieldConfig = fieldConfig;
        this.typeConfig = typeConfig;
        this.methodConfig = methodConfig;
        this.constructorConfig = constructorConfig;
        this.propertyConfig = propertyConfig;
        this.nestedClassConfig = nestedClassConfig;
        this.innerClassConfig = innerClassConfig;
        this.parameterConfig = parameterConfig;
        this.typeParamConfig = typeParamConfig;
    }
}
