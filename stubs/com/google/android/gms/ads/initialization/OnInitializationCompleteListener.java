/*
 * Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener
 * (com.google.android.gms:play-services-ads, not served): told once MobileAds.initialize is done.
 */
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(@NonNull InitializationStatus initializationStatus);
}
