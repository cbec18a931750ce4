/*
 * Lottie content model that stores the settings of a gradient fill. When asked for content, it
 * copies them into a new GradientFill and wraps that in a GradientFillContent for the given
 * drawable, composition and layer. Its fields are all final, and each toContent call builds fresh
 * objects.
 */
package androidx.core;

import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.GradientFillContent;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.GradientFill;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.layer.BaseLayer;

public class ShapeFill implements ContentModel {
    public final AnimatableGradientColorValue color;
    public final Path.FillType fillType;
    public final boolean hidden;
    public final String name;
    public final AnimatablePointValue endPoint;
    /**
     * firstProperty and secondProperty have no getters and are read only when toContent builds the
     * GradientFill.
     */
    public final AnimatableFloatValue firstProperty;
    public final AnimatablePointValue strokeWidth;
    public final GradientType shape;
    public final AnimatableIntegerValue startPoint;
    public final AnimatableFloatValue secondProperty;

    /**
     * The parameter order differs from the assignment order below, but each parameter goes to the
     * field of the same name, and no argument is null-checked.
     */
    public ShapeFill(String name, GradientType shape, Path.FillType fillType, AnimatableGradientColorValue color, AnimatableIntegerValue startPoint, AnimatablePointValue endPoint, AnimatablePointValue strokeWidth, AnimatableFloatValue firstProperty, AnimatableFloatValue secondProperty, boolean hidden) {
        this.shape = shape;
        this.fillType = fillType;
        this.color = color;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.strokeWidth = strokeWidth;
        this.name = name;
        this.firstProperty = firstProperty;
        this.secondProperty = secondProperty;
        this.hidden = hidden;
    }

    @Override
    public Content toContent(LottieDrawable drawContext, LottieComposition drawState, BaseLayer drawScope2) {
        // Fields are passed in GradientFill's parameter order: name, shape, fillType, color,
        // startPoint, endPoint, strokeWidth, firstProperty, secondProperty, hidden. Reordering
        // them would compile yet silently swap values, because endPoint and strokeWidth are both
        // AnimatablePointValue and firstProperty and secondProperty are both AnimatableFloatValue.
        return new GradientFillContent(drawContext, drawState, drawScope2, new GradientFill(this.name, this.shape, this.fillType, this.color, this.startPoint, this.endPoint, this.strokeWidth, this.firstProperty, this.secondProperty, this.hidden));
    }

    /**
     * Returns the point value that toContent passes as GradientFill's seventh argument.
     */
    public AnimatablePointValue getStrokeWidth() {
        return this.strokeWidth;
    }

    public Path.FillType getFillType() {
        return this.fillType;
    }

    public AnimatableGradientColorValue getColor() {
        return this.color;
    }

    public GradientType getShape() {
        return this.shape;
    }

    public String getName() {
        return this.name;
    }

    public AnimatableIntegerValue getStartPoint() {
        return this.startPoint;
    }

    public AnimatablePointValue getEndPoint() {
        return this.endPoint;
    }

    public boolean isHidden() {
        return this.hidden;
    }
}
