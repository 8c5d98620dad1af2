/*
 * Stand-in for the Google Mobile Ads SDK's MediaContent (com.google.android.gms:play-services-ads,
 * not served): the image or video of a native ad, handed from NativeAd to MediaView. No native ad
 * loads with this stand-in, so the app reads no member of it.
 */
package com.google.android.gms.ads;

public interface MediaContent {
}
