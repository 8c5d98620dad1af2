/*
 * Frame layout that caps its height at maxHeight pixels and otherwise measures like a plain frame
 * layout.
 */
package com.lorvizo.bases.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaxHeightFrameLayout extends FrameLayout {

    public int maxHeight;

    public MaxHeightFrameLayout( Context context, AttributeSet attrs ) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // Only a larger offered height is replaced, with an exact spec of maxHeight; smaller
            // heights keep their original mode. Zero disables the cap.
            if (height > maxHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
