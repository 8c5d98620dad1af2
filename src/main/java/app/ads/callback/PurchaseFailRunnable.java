/*
 * Runnable whose behaviour is chosen by kind: kind 0 reports a failed purchase on an Activity, and
 * any other kind runs a pending scheduler task.
 */
package app.ads.callback;

import android.app.Activity;

import com.lorvizo.bases.router.provider.SettingProvider;

import app.detail.GalleryUtils;
import scheduler.Scheduler;

/**
 * 购买失败
 */
public final class PurchaseFailRunnable implements Runnable {

    public final int kind;

    public final Object payload;

    public PurchaseFailRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The payload's type must match kind because each branch casts it: an Activity for 0, a
        // Scheduler.PendingTask otherwise, or the cast throws ClassCastException.
        switch(this.kind) {
            case 0: {
                Activity activity = (Activity) payload;
                SettingProvider settingProvider = PremiumManager.settingProvider;
                // With no settingProvider the dialog is skipped, but the failure is still logged.
                if (settingProvider != null) {
                    settingProvider.showCanNotPurchase(activity, false);
                }

                GalleryUtils.logAction("remove_ad", "remove_ad_fail_1");
                break;
            }
            default: {
                ((Scheduler.PendingTask) payload).execute();
                break;
            }
        }
    }
}
