package gallery.detail;

import android.animation.ValueAnimator;

/**
 * Drags the slideshow pager by the distance the animator moved since the last frame; the value
 * runs 0..maxProgress (maxProgress..0 in right-to-left layouts).
 */
public final class SlideshowAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SlideshowFragment fragment;

    public SlideshowAnimatorUpdateListener(SlideshowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        int delta = value - fragment.progress;
        fragment.progress = value;
        if (fragment.mViewBinding != null && fragment.mViewBinding.vpSlide.isFakeDragging()) {
            fragment.mViewBinding.vpSlide.fakeDragBy(-delta);
        }
    }
}
