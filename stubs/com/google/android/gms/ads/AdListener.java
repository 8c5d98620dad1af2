/*
 * Stand-in for the Google Mobile Ads SDK's AdListener (com.google.android.gms:play-services-ads,
 * not served): events of a banner (AdView) or of an AdLoader. Every method does nothing unless
 * overridden. With this stand-in only onAdFailedToLoad is ever called.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
