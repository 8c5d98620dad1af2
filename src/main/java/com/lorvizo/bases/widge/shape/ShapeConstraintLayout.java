/*
 * A ConstraintLayout that builds its background from XML attributes when it is inflated. The
 * styled attributes and the current background go to ViewStyles.buildShapeDrawable, and
 * buildPressedDrawable then wraps the result.
 */
package com.lorvizo.bases.widge.shape;

import styles.DeviceInfo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.ViewStyles;

public class ShapeConstraintLayout extends ConstraintLayout {

    public ShapeConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // A view built in code with null attrs reads no attributes and keeps its default
        // background.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, DeviceInfo.shapeConstraintLayoutAttrs);
            try {
                Drawable _BK = getBackground();
                Drawable _SP = ViewStyles.buildShapeDrawable(typedArray, new int[]{10, 11, 2, 1, 0, 9, 6, 4, 5}, _BK);
                // The dimension at index 0 is truncated to int, so 7.6px becomes 7.
                _BK = ViewStyles.buildPressedDrawable(typedArray, 7, 8, (int) typedArray.getDimension(0, 0), _SP);
                // A null result leaves the current background in place.
                if (_BK != null) {
                    setBackground(_BK);
                }
            } finally {
                typedArray.recycle();
            }
        }
    }
}
