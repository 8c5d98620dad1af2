package animator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import layout.LayoutChangeListener;

/**
 * The folder page's item animator. Animations run only while animateEnabled is set (the screen
 * sets it for a layout switch); otherwise items jump to their end state. After an animated run
 * ends, the callback is told and animateEnabled falls back to false.
 */
public class DetailItemAnimator extends DefaultItemAnimator {
    public boolean animateEnabled;
    public LayoutChangeListener layoutChangeCallback;
    private boolean addsRan;

    @Override
    public void onAddStarting(RecyclerView.ViewHolder item) {
        addsRan = true;
    }

    @Override
    public void runPendingAnimations() {
        boolean wasRunning = isRunning();
        super.runPendingAnimations();
        if (!animateEnabled) {
            endAnimations();
        }
        if (!wasRunning && isRunning()) {
            if (layoutChangeCallback != null) {
                layoutChangeCallback.onReset();
            }
            isRunning(this::onAllFinished);
        } else if (!wasRunning) {
            addsRan = false;
        }
    }

    private void onAllFinished() {
        boolean changed = addsRan;
        boolean animated = animateEnabled;
        addsRan = false;
        animateEnabled = false;
        if (layoutChangeCallback != null) {
            layoutChangeCallback.onLayoutChanged(changed, animated);
        }
    }
}
