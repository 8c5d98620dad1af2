// Stays out: nothing in the program constructs this R8-merged task class. Its one library case is
// reached only by library internals (Room's query-interceptor transaction end); its app cases (the
// purchase-failure notice, a details refresh, an action holder that exists nowhere) have no caller.
// Kept here unchanged from the first commit; this folder is not compiled.
package app.crash;

import android.app.Activity;

import app.detail.GalleryUtils;
import com.lorvizo.bases.router.provider.SettingProvider;
import gallery.detail.DetailsCallback;
import kn.ActionHolder;
import app.ads.callback.PremiumManager;
import v5.Intrinsics;

import java.util.Collections;

/**
 * Runs one of several small tasks on {@link #target}, chosen by {@link #action}.
 */
public final class PurchaseRunnable implements Runnable {
    public final int action;
    public final Object target;

    public PurchaseRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // action decides which type target is cast to. A target of another type throws
        // ClassCastException only when run() executes, not at construction.
        switch (this.action) {
            // Ends the transaction that TransactionRunnable action 0 begins on the same holder.
            // Both must run in order, on the same database.
            case 0:
                ((DatabaseHolder) this.target).database.execSQL("END TRANSACTION", Collections.emptyList());
                return;
            case 1:
                Activity activity = (Activity) this.target;
                PremiumManager premiumManager = PremiumManager.INSTANCE;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                SettingProvider settingProvider = PremiumManager.settingProvider;
                // With no settingProvider, nothing is shown, but the failure is still logged.
                if (settingProvider != null) {
                    settingProvider.showCanNotPurchase(activity, true);
                }
                GalleryUtils.logAction("remove_ad", "remove_ad_fail_2");
                return;
            case 2:
                ((DetailsCallback) this.target).outer.refresh();
                return;
            default:
                ((ActionHolder) this.target).perform();
                return;
        }
    }
}
