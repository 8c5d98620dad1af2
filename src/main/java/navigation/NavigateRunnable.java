package navigation;

import android.app.Activity;

/**
 * Posted by the splash after it has opened the next page: finishes the splash one main-loop turn
 * later, so the next page is already on its way.
 */
public class NavigateRunnable implements Runnable {
    public final Activity activity;

    public NavigateRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
