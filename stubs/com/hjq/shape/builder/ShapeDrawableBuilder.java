// Stand-in for the ShapeView library's drawable builder: draws the view's background from the
// shape_* attributes (res/values/shape_attrs.xml) as a GradientDrawable.
package com.hjq.shape.builder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Only shape type, corner radius, solid color, stroke color and width, and a left-to-right
 * start/end gradient are read here; the ShapeView library's other shape_* attributes, such as
 * pressed-state colors, take no effect in this stub.
 */
public class ShapeDrawableBuilder {
    private final View view;
    private int shape;
    private float radius;
    private int solidColor;
    private int strokeColor;
    private int strokeWidth;
    private int[] gradientColors;

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        Context c = view.getContext();
        TypedArray t = attr(c, attrs, "shape_type");
        boolean any = t.hasValue(0);
        shape = t.getInt(0, GradientDrawable.RECTANGLE);
        t = attr(c, attrs, "shape_radius");
        any |= t.hasValue(0);
        radius = t.getDimension(0, 0);
        t = attr(c, attrs, "shape_solidColor");
        any |= t.hasValue(0);
        solidColor = t.getColor(0, 0);
        t = attr(c, attrs, "shape_strokeColor");
        strokeColor = t.getColor(0, 0);
        t = attr(c, attrs, "shape_strokeWidth");
        strokeWidth = t.getDimensionPixelSize(0, 0);
        any |= strokeWidth > 0;
        TypedArray start = attr(c, attrs, "shape_startColor");
        TypedArray end = attr(c, attrs, "shape_endColor");
        if (start.hasValue(0) && end.hasValue(0)) {
            gradientColors = new int[] {start.getColor(0, 0), end.getColor(0, 0)};
            any = true;
        }
        if (any) {
            intoBackground();
        }
    }

    private static TypedArray attr(Context c, AttributeSet attrs, String name) {
        int id = c.getResources().getIdentifier(name, "attr", c.getPackageName());
        return c.obtainStyledAttributes(attrs, new int[] {id});
    }

    /** A solid fill; it replaces a gradient. */
    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        gradientColors = null;
        return this;
    }

    public void intoBackground() {
        GradientDrawable d = new GradientDrawable();
        d.setShape(shape);
        d.setCornerRadius(radius);
        if (gradientColors != null) {
            d.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            d.setColors(gradientColors);
        } else {
            d.setColor(solidColor);
        }
        if (strokeWidth > 0) {
            d.setStroke(strokeWidth, strokeColor);
        }
        view.setBackground(d);
    }
}
