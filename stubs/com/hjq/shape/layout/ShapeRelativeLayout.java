// Stand-in for the ShapeView library's ShapeRelativeLayout: a RelativeLayout whose background is drawn from its
// shape_* attributes.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeRelativeLayout extends android.widget.RelativeLayout {
    private final ShapeDrawableBuilder builder;

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        builder = new ShapeDrawableBuilder(this, attrs);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return builder;
    }
}
