package com.lorvizo.bases.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 可配置禁止滑动的ViewPager
 *
 */

public class DisableScrollViewPager extends ViewPager {
    public DisableScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When false, both touch paths return false, so swipes are neither intercepted nor consumed.
     */
    public boolean horizontalScrollEnabled = true;

    public void setEnableHorizontalScroll(boolean enabled){
        this.horizontalScrollEnabled = enabled;
    }



    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so ViewPager is not called at all when disabled. Exceptions from
        // its touch handling count as unhandled.
        try {
            return horizontalScrollEnabled && super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return horizontalScrollEnabled && super.onTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
