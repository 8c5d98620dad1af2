package guide;

import com.lorvizo.gallery.widge.guide.GuideFrameLayout;

/**
 * Posted to the guide's target view once it is laid out (and again after an ad changed the
 * layout): the overlay draws again, so the hole it cuts follows the target's current place.
 */
public final class GuideRunnable implements Runnable {
    public final GuideFrameLayout guideView;

    public GuideRunnable(GuideFrameLayout guideView) {
        this.guideView = guideView;
    }

    @Override
    public void run() {
        if (guideView.targetView != null) {
            guideView.invalidate();
        }
    }
}
