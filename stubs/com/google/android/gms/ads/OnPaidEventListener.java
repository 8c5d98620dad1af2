/*
 * Stand-in for the Google Mobile Ads SDK's OnPaidEventListener
 * (com.google.android.gms:play-services-ads, not served): told when a shown ad earned money.
 * Nothing is ever shown with this stand-in, so it is never called.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public interface OnPaidEventListener {
    void onPaidEvent(@NonNull AdValue adValue);
}
