/*
 * Receives an update-info lookup result for a stored owner, records the info on it, clears its
 * pending-request flag, and passes whether any info arrived to an optional boolean callback.
 */
package app.dispatch2;

import callback.ValueCallback;


import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class DeferredAction implements UpgradeManager2.UpgradeCallback {
    public final int mode;
    public final Object extra;
    public final Object owner;

    public DeferredAction(Object owner, Object extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.extra = extra;
    }

    @Override // XiaomiGuide.Callback
    public void onResult(AppUpdateInfo upgradeInfo) {
        UpgradeManager2 xiaomiGuide = (UpgradeManager2) this.owner;
        ValueCallback valueCallback = (ValueCallback) this.extra;
        xiaomiGuide.appUpdateInfo = upgradeInfo;
        xiaomiGuide.upgradeRequested = false;
        // A null extra callback skips forwarding, and a null info reports false.
        if (valueCallback != null) {
            valueCallback.onResult(upgradeInfo != null);
        }
    }

}
