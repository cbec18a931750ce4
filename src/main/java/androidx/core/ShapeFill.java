package androidx.core;

import android.graphics.Path;

/**
 * All fields are final and are never reassigned after construction.
 */
public class ShapeFill implements ContentFactory {
    public final ColorData color;
    public final Path.FillType fillType;
    public final boolean hidden;
    public final String name;
    public final PointData endPoint;
    public final PropertyData firstProperty;
    public final PointData strokeWidth;
    public final ShapeData shape;
    public final GradientData startPoint;
    public final PropertyData secondProperty;

    /**
     * No argument is null-checked, so nulls are stored as given. The name comes first here even
     * though it is assigned later.
     */
    public ShapeFill(String name, ShapeData shape, Path.FillType fillType, ColorData color, GradientData startPoint, PointData endPoint, PointData strokeWidth, PropertyData firstProperty, PropertyData secondProperty, boolean hidden) {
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
    public ContentNode createContent(DrawContext drawContext, DrawState drawState, DrawScope2 drawScope2) {
        return new ShapeContentNode(drawContext, drawState, drawScope2, this);
    }

    public PointData getStrokeWidth() {
        return this.strokeWidth;
    }

    public Path.FillType getFillType() {
        return this.fillType;
    }

    public ColorData getColor() {
        return this.color;
    }

    public ShapeData getShape() {
        return this.shape;
    }

    public String getName() {
        return this.name;
    }

    public GradientData getStartPoint() {
        return this.startPoint;
    }

    public PointData getEndPoint() {
        return this.endPoint;
    }

    public boolean isHidden() {
        return this.hidden;
    }
}
