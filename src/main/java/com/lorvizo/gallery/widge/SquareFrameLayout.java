/*
 * Forces the height spec to take the measured width as its size, keeping the mode of the incoming
 * height spec, so that with an exact mode the layout comes out square.
 */
package com.lorvizo.gallery.widge;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvizo.bases.widge.shape.ShapeFrameLayout;

public class SquareFrameLayout extends ShapeFrameLayout {

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The variable named height holds the mode of the height spec, not a size.
        int height = MeasureSpec.getMode(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width, height));
    }
}
