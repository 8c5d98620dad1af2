/*
 * Billing stand-in (see BillingHelper): the product-details request of the remove-ads purchase.
 * Run through BillingHelper.execute; hands the details (none here) and the response code to the
 * callback. The context is the one the request was made with; nothing here needs it.
 */
package billing;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import premium.SkuDetailsCallback;

public final class SkuDetailsQuery implements Runnable {

    private final BillingHelper helper;
    private final List<String> productIds;
    private final String type;
    private final SkuDetailsCallback callback;

    public SkuDetailsQuery(BillingHelper helper, List<String> productIds, String type, Context context, SkuDetailsCallback callback) {
        this.helper = helper;
        this.productIds = new ArrayList<>(productIds);
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void run() {
        List<String> details = helper.querySkuDetails(productIds, type);
        callback.onSkuDetailsResponse(helper.getResponseCode(), details);
    }
}
