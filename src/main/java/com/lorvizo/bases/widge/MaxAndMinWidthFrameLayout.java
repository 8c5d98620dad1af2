/*
 * Frame layout whose width is clamped between configured minimum and maximum pixel values before
 * normal frame measurement.
 */
package com.lorvizo.bases.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaxAndMinWidthFrameLayout extends FrameLayout {
    public int maxWidth;
    public int minWidth;

    public MaxAndMinWidthFrameLayout( Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Clamping applies only when both limits are positive; otherwise the parent's spec passes
        // through. With min 200 and max 400, an offered 500 becomes an exact 400 and an offered
        // 100 becomes an exact 200.
        if (maxWidth > 0 && minWidth > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            if (width < minWidth) {
                width = minWidth;
            } else {
                if (width > maxWidth) {
                    width = maxWidth;
                }
            }
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }
}
