/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback
 * (com.google.android.gms:play-services-ads, not served): the outcome of InterstitialAd.load.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
