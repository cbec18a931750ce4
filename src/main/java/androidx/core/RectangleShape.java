package androidx.core;

/**
 * Immutable rectangle description. Each toContent call creates a new RectangleContent bound to the
 * given drawable and layer.
 */
public class RectangleShape implements ContentFactory {
    public final PointData brush;
    public final boolean clip;
    public final String name;
    public final VectorValue position;
    public final VectorValue size;

    public RectangleShape(String str,VectorValue vectorValue,VectorValue vectorValue2,PointData pointData,boolean z){
        this.name=str;
        this.position=vectorValue;
        this.size=vectorValue2;
        this.brush=pointData;
        this.clip=z;
    }

    @Override
    public ContentNode toContent(LottieDrawable drawable,LottieComposition composition,BaseLayer layer){
        return new RectangleContent(drawable,layer,this);
    }

    public PointData getBrush(){
        return this.brush;
    }

    public String getName(){
        return this.name;
    }

    public VectorValue getPosition(){
        return this.position;
    }

    public VectorValue getSize(){
        return this.size;
    }

    public boolean isClip(){
        return this.clip;
    }

    /**
     * Only position and size appear; name, brush and clip are left out.
     */
    public String toString(){
        return "RectangleShape{position="+this.position+", size="+this.size+'}';
    }
}
