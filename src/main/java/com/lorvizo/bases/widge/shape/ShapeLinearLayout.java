/*
 * A LinearLayout that builds its background from XML shape attributes through
 * ViewStyles.buildShapeDrawable and buildPressedDrawable, with the same attribute indices as
 * ShapeFrameLayout. It also relays window attach and detach to an optional WindowAttachListener.
 */
package com.lorvizo.bases.widge.shape;

import styles.DeviceInfo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.window.WindowAttachListener;

import app.common.ViewStyles;

public class ShapeLinearLayout extends LinearLayout {

    public WindowAttachListener lifecycle;

    public ShapeLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, DeviceInfo.shapeLinearLayoutAttrs);
            try {
                Drawable _BK = getBackground();
                Drawable _SP = ViewStyles.buildShapeDrawable(typedArray, new int[]{9, 10, 2, 1, 0, 8, 5, 3, 4}, _BK);
                // The shape result, which may be built on the original background, becomes the
                // base for the pressed drawable. The radius argument is the index-0 dimension
                // truncated to int.
                _BK = ViewStyles.buildPressedDrawable(typedArray, 6, 7, (int) typedArray.getDimension(0, 0), _SP);
                if (_BK != null) {
                    setBackground(_BK);
                }
            } finally {
                typedArray.recycle();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is called only after super has finished attaching. A null listener is
        // ignored.
        if (lifecycle != null) {
            lifecycle.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (lifecycle != null) {
            lifecycle.onDetachedFromWindow();
        }
    }

    public void setViewLifecycle(WindowAttachListener listener) {
        this.lifecycle = listener;
    }
}
