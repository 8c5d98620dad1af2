/*
 * Stand-in for the Google Mobile Ads SDK's InitializationStatus
 * (com.google.android.gms:play-services-ads, not served): the state of each mediation adapter,
 * keyed by adapter class name. The stand-in has no adapters, so the map it hands out is empty.
 */
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

import java.util.Map;

public interface InitializationStatus {
    @NonNull
    Map<String, AdapterStatus> getAdapterStatusMap();
}
