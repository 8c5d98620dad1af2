/*
 * Stand-in for the Google Mobile Ads SDK's NativeAd (com.google.android.gms:play-services-ads,
 * not served): the assets of one loaded native ad. AdLoader never finds one here, so no instance
 * is ever handed to the app; only the members the app reads are declared.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {

    @Nullable
    public abstract String getHeadline();

    @Nullable
    public abstract String getBody();

    @Nullable
    public abstract String getCallToAction();

    @Nullable
    public abstract Image getIcon();

    @Nullable
    public abstract Double getStarRating();

    @Nullable
    public abstract MediaContent getMediaContent();

    public abstract void destroy();

    /** One image asset of a native ad. */
    public abstract static class Image {
        @Nullable
        public abstract Drawable getDrawable();
    }

    /** Told when AdLoader has a native ad. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }
}
