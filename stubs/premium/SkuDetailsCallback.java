/*
 * Billing stand-in (see billing.BillingHelper): the remove-ads purchase's answer to its
 * product-details request. Without Play Billing no purchase flow can be launched, so the purchase
 * ends as not purchased: purchaseCompleted stays false and the activity that asked (kept in
 * PremiumManager.activityRef) gets the "can't purchase" notice through PremiumManager.settingProvider.
 */
package premium;

import android.app.Activity;
import android.util.Log;

import com.lorvizo.bases.router.provider.SettingProvider;

import java.lang.ref.WeakReference;
import java.util.List;

import app.ads.callback.PremiumManager;

public final class SkuDetailsCallback {

    private static final String TAG = "SkuDetailsCallback";

    public SkuDetailsCallback() {
    }

    public void onSkuDetailsResponse(int responseCode, List<String> details) {
        Log.w(TAG, "purchase unavailable: response " + responseCode + ", " + details.size() + " products");
        PremiumManager.purchaseCompleted = false;
        WeakReference<Activity> ref = PremiumManager.activityRef;
        Activity activity = ref == null ? null : ref.get();
        SettingProvider settingProvider = PremiumManager.settingProvider;
        if (activity != null && !activity.isFinishing() && settingProvider != null) {
            settingProvider.showCanNotPurchase(activity, false);
        }
    }
}
