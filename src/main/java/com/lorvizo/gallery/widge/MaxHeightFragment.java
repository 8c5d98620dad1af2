/*
 * Caps how tall this FrameLayout can measure: when maxHeight is positive and the height offered by
 * the parent is larger, the offered spec is swapped for an exact maxHeight spec before normal
 * measuring.
 */
package com.lorvizo.gallery.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaxHeightFragment extends FrameLayout {
    public int maxHeight;


    public MaxHeightFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeightMeasureSpec=heightMeasureSpec;
        // Zero or negative maxHeight leaves the parent's spec unchanged; an offered height at or
        // below the cap also keeps its original mode.
        if(maxHeight>0){
            int height=MeasureSpec.getSize(heightMeasureSpec);
            if(height>maxHeight){
                // With maxHeight 300 and an offered 500, the child is measured at exactly 300.
                newHeightMeasureSpec= MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }

    public void setMaxHeight(int px){
        maxHeight=px;
    }
}
