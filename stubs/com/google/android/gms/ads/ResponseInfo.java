/*
 * Stand-in for the Google Mobile Ads SDK's ResponseInfo (com.google.android.gms:play-services-ads,
 * not served): what an ad server said about one response. No server answers in this stand-in, so
 * none is ever made; the type is here because LoadAdError's constructor takes one.
 */
package com.google.android.gms.ads;

public final class ResponseInfo {

    private ResponseInfo() {
    }
}
