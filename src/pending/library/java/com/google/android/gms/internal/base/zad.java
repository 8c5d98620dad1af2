/*
 * Holds one Feature, built from the name CLIENT_TELEMETRY and 1L, and an array whose only element
 * is that Feature.
 */
package com.google.android.gms.internal.base;

import feature.Feature;

public final class zad {
    public static final Feature zaa = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature zab[] = {zaa};
}
