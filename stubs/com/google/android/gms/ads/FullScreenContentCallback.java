/*
 * Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback
 * (com.google.android.gms:play-services-ads, not served): events of a shown full-screen ad. No
 * full-screen ad ever loads with this stand-in, so none of these is called.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
