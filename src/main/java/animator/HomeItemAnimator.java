package animator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The home list's item animator: the default animations, with the listener told when a run
 * starts and when every animation of it has ended.
 */
public class HomeItemAnimator extends DefaultItemAnimator {
    public ItemAnimatorListener animatorListener;
    /**
     * Set before a layout switch; reported with the run that follows, then cleared.
     */
    public boolean includeItemFlash;
    private boolean addsRan;

    @Override
    public void onAddStarting(RecyclerView.ViewHolder item) {
        addsRan = true;
    }

    @Override
    public void runPendingAnimations() {
        boolean wasRunning = isRunning();
        super.runPendingAnimations();
        if (!wasRunning && isRunning()) {
            if (animatorListener != null) {
                animatorListener.onAnimationsStarted();
            }
            isRunning(this::onAllFinished);
        }
    }

    private void onAllFinished() {
        boolean includeAdd = addsRan;
        boolean includeItem = includeItemFlash;
        addsRan = false;
        includeItemFlash = false;
        if (animatorListener != null) {
            animatorListener.onAnimationsFinished(includeAdd, includeItem);
        }
    }
}
