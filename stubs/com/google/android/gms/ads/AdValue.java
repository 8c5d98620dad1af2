/*
 * Stand-in for the Google Mobile Ads SDK's AdValue (com.google.android.gms:play-services-ads,
 * not served): the money one paid event earned, in micros of a currency, with how precise that
 * figure is. Only the SDK makes one, on a paid event, which never happens with this stand-in.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class AdValue {

    /** How exact valueMicros is. */
    public @interface PrecisionType {
        int UNKNOWN = 0;
        int ESTIMATED = 1;
        int PUBLISHER_PROVIDED = 2;
        int PRECISE = 3;
    }

    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    private AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    @NonNull
    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
