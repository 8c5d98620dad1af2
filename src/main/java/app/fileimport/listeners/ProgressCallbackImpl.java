/*
 * Shows or hides ivToTop on the activity from onSelected positions.
 */
package app.fileimport.listeners;

import android.view.View;

import app.listener.ActionCallback;

import com.lorvizo.gallery.fileimport.SystemFileImportActivity;

public class ProgressCallbackImpl implements ActionCallback {

    public final SystemFileImportActivity activity;

    public final int total;

    public ProgressCallbackImpl(SystemFileImportActivity activity, int total) {
        this.activity = activity;
        this.total = total;
    }

    @Override
    public void onAccepted() {

    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onSelected(int position) {
        if (total <= 0) {
            activity.mViewBinding.ivToTop.setVisibility(View.INVISIBLE);
            return;
        }
        // The button becomes visible once position passes a third of total, using integer
        // division. With total 10 the cut is 3, so position 4 shows it and position 3 hides it. A
        // total of 0 or less always hides it.
        activity.mViewBinding.ivToTop.setVisibility(position > (total / 3) ? View.VISIBLE : View.INVISIBLE);
    }
}
