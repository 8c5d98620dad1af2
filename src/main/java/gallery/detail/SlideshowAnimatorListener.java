package gallery.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Starts the pager's fake drag when a slide begins and ends it (the pager settles on the next
 * page) when the slide ends or is cancelled; then the fragment queues the next slide.
 */
public final class SlideshowAnimatorListener extends AnimatorListenerAdapter {
    public final SlideshowFragment fragment;
    private boolean cancelled;

    public SlideshowAnimatorListener(SlideshowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        cancelled = false;
        if (fragment.mViewBinding != null && !fragment.mViewBinding.vpSlide.isFakeDragging()) {
            fragment.mViewBinding.vpSlide.beginFakeDrag();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (fragment.mViewBinding != null && fragment.mViewBinding.vpSlide.isFakeDragging()) {
            fragment.mViewBinding.vpSlide.endFakeDrag();
        }
        if (!cancelled) {
            fragment.onSlideEnd();
        }
    }
}
