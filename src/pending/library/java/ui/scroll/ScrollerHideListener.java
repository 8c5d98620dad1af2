/*
 * Animator listener for a FastScroller that sets the scroller's r flag to false when the animation
 * ends and also when it is cancelled.
 */
package ui.scroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lorvizo.bases.widge.fastscroll.views.FastScroller;

public class ScrollerHideListener extends AnimatorListenerAdapter {
    public final FastScroller scroller;

    public ScrollerHideListener(FastScroller fastScroller) {
        this.scroller = fastScroller;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.scroller.r = false;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        this.scroller.r = false;
    }
}
