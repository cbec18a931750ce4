/*
 * Groups five corner-based Compose shapes, from extraSmall to extraLarge, each read back through
 * its own getter.
 */
package androidx.core;

import androidx.compose.foundation.shape.CornerBasedShape;

/**
 * Five size slots stored as given, with no null checks.
 */
public class ShapeSet {
    public final CornerBasedShape extraSmall;
    public final CornerBasedShape small;
    public final CornerBasedShape medium;
    public final CornerBasedShape large;
    public final CornerBasedShape extraLarge;


    /**
     * The parameters map by position: first to extraSmall, then small, medium, large and
     * extraLarge. Their names do not describe the fields they fill.
     */
    public ShapeSet(CornerBasedShape colorValue,CornerBasedShape pointData,CornerBasedShape pointData2,CornerBasedShape pointData3,CornerBasedShape pointData4){
        this.extraSmall=colorValue;
        this.small=pointData;
        this.medium=pointData2;
        this.large=pointData3;
        this.extraLarge=pointData4;
    }

    public CornerBasedShape getExtraSmall(){
        return this.extraSmall;
    }

    public CornerBasedShape getMedium(){
        return this.medium;
    }

    public CornerBasedShape getLarge(){
        return this.large;
    }

    public CornerBasedShape getSmall(){
        return this.small;
    }

    public CornerBasedShape getExtraLarge(){
        return this.extraLarge;
    }
}
