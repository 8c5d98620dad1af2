/*
 * Shows a two-dot page indicator built from the layout's first two child views and highlights the
 * dot for the selected page. onFinishInflate captures those children and loads the accent color
 * and both dot sizes. selectPage recolors the dots' GradientDrawable backgrounds and, when asked,
 * runs a 300 ms set of size and alpha animators that favor the selected dot over the other. Only
 * one animator set is kept, and starting a new one cancels the previous set.
 */
package com.lorvizo.calculator.widge;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import veldaren.calculatorvault.photovault.hider.R;

import res.ResourceUtils;

public class ViewPageIndicator extends LinearLayout {
    public static final int FIRST_PAGE = 0;
    public int accentColor;
    public int activeSize;
    public int inactiveSize;
    public View firstIndicator;
    public View secondIndicator;
    public AnimatorSet mCurrentPageAnimatorSet;

    public ViewPageIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Does nothing until onFinishInflate has found two children. Position 0 selects the first dot,
     * and any other value selects the second.
     */
    public final void selectPage(int position, boolean animate) {
        if (!(firstIndicator == null || secondIndicator == null)) {
            // Both backgrounds must be GradientDrawable instances, or this cast throws.
            GradientDrawable firstBackground = (GradientDrawable) firstIndicator.getBackground();
            GradientDrawable secondBackground = (GradientDrawable) secondIndicator.getBackground();
            // -1 as an ARGB int is opaque white. The selected dot turns white and the other takes
            // the accent color, which stays 0 before onFinishInflate loads it.
            firstBackground.setColor(position == 0 ? -1 : this.accentColor);
            secondBackground.setColor(position == 0 ? this.accentColor : -1);
            if (animate) {
                View selectedView = position == 0 ? firstIndicator : secondIndicator;
                View otherView = position == 0 ? secondIndicator : firstIndicator;
                // Cancelling the running set keeps two sets from animating the same dots at once.
                if (mCurrentPageAnimatorSet != null) {
                    mCurrentPageAnimatorSet.cancel();
                }
                ObjectAnimator growAnimator = createSizeAnimator(selectedView, true);
                ObjectAnimator shrinkAnimator = createSizeAnimator(otherView, false);
                ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(otherView, View.ALPHA, 1.0f, 0.4f);
                // The selected dot fades from 40% to full opacity while the other fades the
                // opposite way.
                ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(selectedView, View.ALPHA, 0.4f, 1.0f);
                mCurrentPageAnimatorSet = new AnimatorSet();
                // All four animators start together and share the duration set on the set below.
                mCurrentPageAnimatorSet.play(growAnimator).with(shrinkAnimator).with(fadeInAnimator).with(fadeOutAnimator);
                mCurrentPageAnimatorSet.setDuration(300);
                mCurrentPageAnimatorSet.start();
            }
        }
    }

    /**
     * When grow is true, width and height run from inactiveSize to activeSize, and when it is
     * false they run the reverse. With the 6 dp and 8 dp dimensions, growing goes from 6 dp to 8
     * dp in pixels.
     */
    public final ObjectAnimator createSizeAnimator(View view, boolean grow) {
        return ObjectAnimator.ofPropertyValuesHolder(new ViewSizeWrapper(view), new PropertyValuesHolder[]{PropertyValuesHolder.ofInt("width", new int[]{grow ? inactiveSize : activeSize, grow ? activeSize : inactiveSize}), PropertyValuesHolder.ofInt("height", new int[]{grow ? inactiveSize : activeSize, grow ? activeSize : inactiveSize})});
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // With fewer than two children, both indicator fields stay null and selectPage is a no-op.
        if (getChildCount() >= 2) {
            firstIndicator = getChildAt(0);
            secondIndicator = getChildAt(1);
        }
        accentColor = ResourceUtils.getColor(R.color.c8D98B1);
        activeSize = ResourceUtils.getDimensionFromContext(getContext(), R.dimen.dp_8);
        inactiveSize = ResourceUtils.getDimensionFromContext(getContext(), R.dimen.dp_6);
    }

    /**
     * Holds the view that createSizeAnimator passes to ObjectAnimator as the target for its width
     * and height values.
     */
    public class ViewSizeWrapper {
        public View view;

        public ViewSizeWrapper(View view) {
            this.view = view;
            view.getLayoutParams();
        }
    }
}
