/*
 * Billing stand-in: the app's Play Billing client (com.android.billingclient:billing and the wrapper
 * the remove-ads purchase goes through), which is not served here. Billing is not available: a
 * connection ends with BILLING_UNAVAILABLE, product details come back empty, so a purchase flow
 * never starts and ends as not purchased. Purchase queries answer UNPAID (no purchases).
 *
 * TEST ONLY: setPurchasedForTest(productId, true) marks a product as owned, so purchase queries
 * return it. Only a test's own call may set it; no setting, date or start-up path calls it, and it
 * lives in memory only (every process starts unpaid).
 */
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class BillingHelper {

    private static final String TAG = "BillingHelper";

    // Play Billing response codes.
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;

    public static final String INAPP = "inapp";

    private static final BillingHelper INSTANCE = new BillingHelper();

    private static final Set<String> purchasedForTest = Collections.synchronizedSet(new LinkedHashSet<>());

    private int responseCode = SERVICE_DISCONNECTED;

    private BillingHelper() {
    }

    public static BillingHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Tries to connect to the billing service for the named request. There is none here, so the
     * connection ends with BILLING_UNAVAILABLE.
     */
    public synchronized void connect(Context context, String reason) {
        responseCode = BILLING_UNAVAILABLE;
        Log.w(TAG, "billing is not available (" + reason + ")");
    }

    /**
     * Runs a request on the main thread, after the connection attempt.
     */
    public void execute(Context context, Runnable request) {
        new Handler(Looper.getMainLooper()).post(request);
    }

    public synchronized int getResponseCode() {
        return responseCode;
    }

    /**
     * Details of the products that can be bought: none unless connected, and the connection never
     * succeeds here.
     */
    public synchronized List<String> querySkuDetails(List<String> productIds, String type) {
        if (responseCode != OK) {
            return new ArrayList<>();
        }
        return new ArrayList<>(productIds);
    }

    /**
     * The products of the given type the user owns: none, unless a test marked some in-app product.
     */
    public List<String> queryPurchases(String type) {
        if (!INAPP.equals(type)) {
            return new ArrayList<>();
        }
        synchronized (purchasedForTest) {
            return new ArrayList<>(purchasedForTest);
        }
    }

    /**
     * TEST ONLY: marks an in-app product as owned (or not owned again). Call it from a test only.
     */
    public static void setPurchasedForTest(String productId, boolean purchased) {
        if (purchased) {
            purchasedForTest.add(productId);
        } else {
            purchasedForTest.remove(productId);
        }
    }
}
