package androidx.core;

/**
 * Five size slots stored as given, with no null checks. extraSmall is a ColorValue while the other
 * four are PointData.
 */
public class ShapeSet {
    public final ColorValue extraSmall;
    public final PointData small;
    public final PointData medium;
    public final PointData large;
    public final PointData extraLarge;


    public ShapeSet(ColorValue colorValue,PointData pointData,PointData pointData2,PointData pointData3,PointData pointData4){
        this.extraSmall=colorValue;
        this.small=pointData;
        this.medium=pointData2;
        this.large=pointData3;
        this.extraLarge=pointData4;
    }

    public ColorValue getExtraSmall(){
        return this.extraSmall;
    }

    public PointData getMedium(){
        return this.medium;
    }

    public PointData getLarge(){
        return this.large;
    }

    public PointData getSmall(){
        return this.small;
    }

    public PointData getExtraLarge(){
        return this.extraLarge;
    }
}
