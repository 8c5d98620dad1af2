/*
 * A ViewPager whose paging can be switched off at runtime. While horizontalScrollEnabled is false,
 * both touch callbacks return false without calling the base pager, so touches reach child views
 * and no swipe starts. Exceptions thrown by the base handlers are printed and reported as not
 * handled.
 */
package com.lorvizo.bases.widge.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class DisableScrollViewPager extends ViewPager {

    public boolean horizontalScrollEnabled = true;

    public DisableScrollViewPager(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return horizontalScrollEnabled && super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return horizontalScrollEnabled && super.onTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setEnableHorizontalScroll(boolean enable) {
        horizontalScrollEnabled = enable;
    }

}
