/*
 * Stand-in for the Google Mobile Ads SDK's AdLoadCallback (com.google.android.gms:play-services-ads,
 * not served): the outcome of loading one full-screen ad of type AdT. With this stand-in every
 * load ends in onAdFailedToLoad.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(@NonNull AdT ad) {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }
}
