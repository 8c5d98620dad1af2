/*
 * Stand-in for the Google Mobile Ads SDK's AdapterStatus
 * (com.google.android.gms:play-services-ads, not served): the value type of
 * InitializationStatus.getAdapterStatusMap. The stand-in has no mediation adapters, so no status
 * is ever made and the app reads no member of it.
 */
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
}
