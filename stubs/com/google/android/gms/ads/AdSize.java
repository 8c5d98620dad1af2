/*
 * Stand-in for the Google Mobile Ads SDK's AdSize (com.google.android.gms:play-services-ads,
 * not served): a banner size in dp, convertible to pixels. The anchored adaptive size follows the
 * rule AdMob documents: the full given width, and a height of 15 % of the screen height in the
 * current orientation, kept between 50 and 90 dp.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;

public final class AdSize {

    private static final int ANCHORED_MIN_HEIGHT_DP = 50;
    private static final int ANCHORED_MAX_HEIGHT_DP = 90;

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @NonNull
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(@NonNull Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeightDp = Math.round(metrics.heightPixels / metrics.density);
        int height = Math.round(screenHeightDp * 0.15f);
        height = Math.max(ANCHORED_MIN_HEIGHT_DP, Math.min(ANCHORED_MAX_HEIGHT_DP, height));
        return new AdSize(width, height);
    }

    /** Width in dp. */
    public int getWidth() {
        return width;
    }

    /** Height in dp. */
    public int getHeight() {
        return height;
    }

    public int getWidthInPixels(@NonNull Context context) {
        return toPixels(context, width);
    }

    public int getHeightInPixels(@NonNull Context context) {
        return toPixels(context, height);
    }

    private static int toPixels(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    @NonNull
    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
