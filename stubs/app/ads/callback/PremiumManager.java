/*
 * Billing/premium stand-in: the app's premium (remove-ads) state, kept by its billing layer over
 * Play Billing, which is not served here. It answers UNPAID: the user is premium only when a
 * purchase query returns an owned in-app product, and the billing stand-in returns none unless a
 * test marks one (billing.BillingHelper.setPurchasedForTest, test only).
 */
package app.ads.callback;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvizo.bases.router.provider.SettingProvider;

import java.lang.ref.WeakReference;
import java.util.List;

import billing.BillingHelper;

public final class PremiumManager {

    public static final PremiumManager INSTANCE = new PremiumManager();

    /**
     * The activity of the purchase under way, for its outcome notices.
     */
    public static WeakReference<Activity> activityRef;

    public static boolean purchaseCompleted = false;

    /**
     * Shows the "can't purchase" notice: the SettingProvider the app registers, handed over at
     * start (MainApplication); none is shown while it is null.
     */
    public static SettingProvider settingProvider;

    private PremiumManager() {
    }

    public static boolean isPremiumUser() {
        return !BillingHelper.getInstance().queryPurchases(BillingHelper.INAPP).isEmpty();
    }

    /**
     * Queries the owned in-app products and posts their ids, comma-separated ("" for none). A
     * user found premium is announced on "user_purchase_changed" (false: no purchase of this
     * session, so no thank-you toast).
     */
    public void queryPurchases(MutableLiveData<String> result) {
        List<String> owned = BillingHelper.getInstance().queryPurchases(BillingHelper.INAPP);
        result.postValue(TextUtils.join(",", owned));
        if (!owned.isEmpty()) {
            LiveEventBus.get("user_purchase_changed", Boolean.class).post(false);
        }
    }
}
