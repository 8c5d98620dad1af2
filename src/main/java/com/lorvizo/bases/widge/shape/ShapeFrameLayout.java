/*
 * A FrameLayout that builds its background from XML shape attributes, can recolour a vertical
 * gradient background at runtime, and forwards window attach and detach events to one optional
 * listener. The listener sits in a public field, and each setViewLifecycle call replaces it.
 */
package com.lorvizo.bases.widge.shape;

import styles.DeviceInfo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.window.WindowAttachListener;

import app.common.ViewStyles;

public class ShapeFrameLayout extends FrameLayout {

    public WindowAttachListener lifecycle;

    public ShapeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * With no background, a new top-to-bottom GradientDrawable is created. An existing
     * GradientDrawable is recoloured in place. Any other background type is left untouched, and
     * the colours are dropped.
     */
    public void setGradientColors(int[] colors) {
        Drawable _BK = getBackground();
        if (_BK == null) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            drawable.setColors(colors);
            setBackground(drawable);
        } else if (_BK instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) _BK;
            gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            gradientDrawable.setColors(colors);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is called after super, so the view is already attached when it runs. A null
        // listener is skipped.
        if (lifecycle != null) {
            lifecycle.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This runs after the framework detach, and nothing happens when no listener is set.
        if (lifecycle != null) {
            lifecycle.onDetachedFromWindow();
        }
    }

    public void setViewLifecycle(WindowAttachListener listener) {
        this.lifecycle = listener;
    }

    public ShapeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        // Null attrs, as when the view is built in code, skip attribute parsing entirely.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, DeviceInfo.shapeFrameLayoutAttrs);
            try {
                Drawable _BK = getBackground();
                Drawable _SP = ViewStyles.buildShapeDrawable(typedArray, new int[]{9, 10, 2, 1, 0, 8, 5, 3, 4}, _BK);
                _BK = ViewStyles.buildPressedDrawable(typedArray, 6, 7, (int) typedArray.getDimension(0, 0), _SP);
                if (_BK != null) {
                    setBackground(_BK);
                }
            } finally {
                // The array is recycled in finally, so it is released even if a drawable builder
                // throws.
                typedArray.recycle();
            }
        }
    }
}
