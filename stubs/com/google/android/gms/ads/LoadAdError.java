/*
 * Stand-in for the Google Mobile Ads SDK's LoadAdError (com.google.android.gms:play-services-ads,
 * not served): the error a failed ad load reports. The stand-in's loads all fail with
 * AdRequest.ERROR_CODE_NO_FILL in domain MobileAds.ERROR_DOMAIN and no response info.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LoadAdError extends AdError {

    public LoadAdError(int code, @NonNull String message, @NonNull String domain,
                       @Nullable AdError cause, @Nullable ResponseInfo responseInfo) {
        super(code, message, domain, cause);
    }
}
