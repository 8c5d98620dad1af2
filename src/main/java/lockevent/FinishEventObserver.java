package lockevent;

import android.app.Activity;

import androidx.lifecycle.Observer;

/**
 * Finishes its activity when "finishActivityEvent" is posted, unless it is already finishing.
 */
public class FinishEventObserver implements Observer<Integer> {

    public final Activity activity;

    public FinishEventObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer value) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
