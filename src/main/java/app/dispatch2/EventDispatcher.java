/*
 * Routes a boolean result or a dialog click to the stored target: true starts an update with the
 * target's own checkPending value, and a click passes its view, index and flag to a static
 * home-activity handler.
 */
package app.dispatch2;

import android.view.View;


import callback.ValueCallback;


import com.lorvizo.lock.ui.home.LockHomeActivity;

import app.dialog.DialogClickListener;





public final class EventDispatcher implements ValueCallback, DialogClickListener {
    public final int mode;
    public final Object target;

    public EventDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // callback.ValueCallback
    public void onResult(boolean z) {
        UpgradeManager2 xiaomiGuide = (UpgradeManager2) this.target;
        // A false result does nothing.
        if (z) {
            xiaomiGuide.startUpdate(xiaomiGuide.checkPending);
        }
    }

    @Override // app.dialog.DialogClickListener
    public void dialogClick(View view, int i, boolean z) {
        LockHomeActivity.onFingerprintNoticeAction((LockHomeActivity) this.target, view, i, z);
    }
}
