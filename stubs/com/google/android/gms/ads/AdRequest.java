/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest (com.google.android.gms:play-services-ads,
 * not served). A request carries no targeting here; every load made with one ends in
 * ERROR_CODE_NO_FILL, since there is no ad server.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class AdRequest {

    /** The request was fine, but there was no ad to return. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(@NonNull Builder builder) {
    }

    public static class Builder {
        @NonNull
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
