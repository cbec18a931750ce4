/*
 * Describes an animated rectangle as Lottie content: a name, a position, a size, a float value and
 * a boolean flag. When a layer is built, it converts itself into Lottie's own RectangleShape and
 * wraps that in a RectangleContent, which does the drawing. The getters only return the stored
 * values.
 */
package androidx.core;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.RectangleContent;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class RectangleShape implements ContentModel {
    public final AnimatableFloatValue brush;
    public final boolean clip;
    public final String name;
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableValue<PointF, PointF> size;

    public RectangleShape(String str,AnimatableValue<PointF, PointF> vectorValue,AnimatableValue<PointF, PointF> vectorValue2,AnimatableFloatValue pointData,boolean z){
        this.name=str;
        this.position=vectorValue;
        this.size=vectorValue2;
        // The float value received as pointData is stored as brush and later passed to Lottie's
        // RectangleShape in the argument slot after size.
        this.brush=pointData;
        this.clip=z;
    }

    @Override
    public Content toContent(LottieDrawable drawable,LottieComposition composition,BaseLayer layer){
        // Each call builds a new Lottie RectangleShape, passing the five fields in constructor
        // order; the composition argument is not read.
        return new RectangleContent(drawable,layer,new com.airbnb.lottie.model.content.RectangleShape(this.name,this.position,this.size,this.brush,this.clip));
    }

    public AnimatableFloatValue getBrush(){
        return this.brush;
    }

    public String getName(){
        return this.name;
    }

    public AnimatableValue<PointF, PointF> getPosition(){
        return this.position;
    }

    public AnimatableValue<PointF, PointF> getSize(){
        return this.size;
    }

    public boolean isClip(){
        return this.clip;
    }

    /**
     * The string shows only position and size; name, brush and clip are left out.
     */
    public String toString(){
        return "RectangleShape{position="+this.position+", size="+this.size+'}';
    }
}
