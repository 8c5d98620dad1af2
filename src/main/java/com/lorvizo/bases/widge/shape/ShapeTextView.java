/*
 * A text view that reads font, colour and shape attributes from XML and builds its background
 * through ViewStyles. It uses a solid, optionally rounded GradientDrawable as a foreground overlay
 * for the disabled state. solidColor and attrColor, both read at construction, decide whether
 * touches on a non-clickable view are swallowed.
 */
package com.lorvizo.bases.widge.shape;

import styles.DeviceInfo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.common.ViewStyles;

public class ShapeTextView extends AppCompatTextView {

    /**
     * The colour comes from attribute index 7. A value of 0 builds no overlay, so an explicit
     * transparent colour counts as unset.
     */
    public int solidColor;
    public GradientDrawable disabledOverlay;

    public int attrColor;


    public ShapeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public void setEnabledIfChanged(boolean enable) {
        // Returns early when the state already matches, so a repeat call changes neither clickable
        // nor the foreground.
        if (isEnabled() == enable) {
            return;
        }
        setEnabled(enable);
        setClickable(enable);
        final boolean showOverlay = !enable;
        if (disabledOverlay != null) {
            if (showOverlay) {
                setForeground(disabledOverlay);
            } else {
                setForeground(null);
            }
        }
    }

    public void setEnabledState(boolean enable) {
        setEnabled(enable);
        setClickable(enable);
        final boolean showOverlay = !enable;
        if (disabledOverlay != null) {
            if (showOverlay) {
                setForeground(disabledOverlay);
            } else {
                setForeground(null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If either colour is set and the view is not clickable, returning true consumes the
        // event, so super never runs click or press handling.
        if (solidColor != 0 || attrColor != 0) {
            if (!isClickable()) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public ShapeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, DeviceInfo.shapeTextViewAttrs);
            try {
                int familyType = typedArray.getInt(3, -1);
                // A value of -1 marks an absent attribute. Edit mode, as in the layout preview,
                // skips loading the custom typeface.
                if ((familyType >= 0) && !isInEditMode()) {
                    setTypeface(ViewStyles.getTypeface(familyType));
                }

                this.solidColor = typedArray.getColor(7, 0);
                int radius = (int) typedArray.getDimension(8, 0);
                if (solidColor != 0) {
                    final GradientDrawable drawable = new GradientDrawable();
                    if (radius > 0) {
                        drawable.setCornerRadius(radius);
                    }
                    drawable.setColor(solidColor);
                    this.disabledOverlay = drawable;
                    // The overlay is set whatever the enabled state. On an already enabled view,
                    // only setEnabledState(true) removes it, because setEnabledIfChanged(true)
                    // returns early.
                    setForeground(disabledOverlay);
                }
                Drawable _BK = getBackground();
                Drawable _SP = ViewStyles.buildShapeDrawable(typedArray, new int[]{12, 13, 2, 1, 0, 11, 6, 4, 5}, _BK);
                // radius is reused here. The index-0 dimension now feeds the pressed drawable,
                // unlike the index-8 radius used for the overlay.
                radius = (int) typedArray.getDimension(0, 0);
                this.attrColor = typedArray.getColor(9, 0);
                // Index 9 is read both as attrColor and as the first index passed for the pressed
                // drawable.
                _BK = ViewStyles.buildPressedDrawable(typedArray, 9, 10, radius, _SP);
                if (_BK != null) {
                    setBackground(_BK);
                }
                //设置textview padding跟字体不对等
                setIncludeFontPadding(false);
            } finally {
                typedArray.recycle();
            }
        }
    }
}
