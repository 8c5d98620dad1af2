/*
 * Loads an interstitial through c_2.load for a mediation request and shows it on demand. A
 * successful load stores the ad and the callback returned by onSuccess. showAd and
 * AdxInterstitialFullScreenListener both read this shared state, and the listener is attached only
 * after the callback is stored. showAd must follow a successful load and needs an Activity.
 * Otherwise it reports a failure to show, but only when a callback is already present.
 */
package com.meta.ads.internal;

import a9.e_2;
import a9.q_2;
import a9.r_2;
import a9.s_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.assets.DiagnosticsHelper;

import o8.a_2;
import o8.m;

import p8.c_2;
import p8.d_2;

public abstract class BaseCEAdxInterstitial extends BaseCEAdapter implements q_2 {
    /**
     * Null until a load succeeds; showAd checks it before showing.
     */
    private c_2 interstitialAd;
    private r_2 mediationInterstitialAdCallback;

    // Lets the full-screen listener reach the mediation callback.
    public static r_2 access$100(BaseCEAdxInterstitial interstitial) {
        return interstitial.mediationInterstitialAdCallback;
    }

    @Override
    public void loadInterstitialAd(s_2 mediationInterstitialAdConfiguration, e_2<q_2, r_2> mediationAdLoadCallback) {
        Context context = mediationInterstitialAdConfiguration.c;
        try {
            Bundle bundle = mediationInterstitialAdConfiguration.b;
            String id = bundle.getString("parameter");
            // A missing or empty unit id fails the load at once with code 1, and no request is
            // made.
            if (TextUtils.isEmpty(id)) {
                mediationAdLoadCallback.onFailure(new a_2(1, getTag() + ": Invalid serverParameter", getTag()));
            } else {
                DiagnosticsHelper.getInstance().logDebug(getTag() + ":load " + id);
                p8.a_2 adRequest = new p8.a_2(new p8.a_2.a_3());

                c_2.load(context, id,
                        adRequest, new d_2() {
                            @Override
                            public void onAdLoaded(Object object) {
                                c_2 ad = (c_2) object;
                                super.onAdLoaded(ad);
                                DiagnosticsHelper.getInstance().logDebug(getTag() + ":onAdLoaded");
                                interstitialAd = ad;
                                // Stored before the listener is attached, so the listener's
                                // access$100 lookups find a non-null callback.
                                mediationInterstitialAdCallback = mediationAdLoadCallback.onSuccess(BaseCEAdxInterstitial.this);
                                interstitialAd.setFullScreenContentCallback(new AdxInterstitialFullScreenListener(BaseCEAdxInterstitial.this));
                            }

                            @Override
                            public void onAdFailedToLoad(m loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                DiagnosticsHelper.getInstance().logDebug(getTag() + ":onAdFailedToLoad");
                                mediationAdLoadCallback.onFailure(new a_2(loadAdError.a, getTag() + ":" + loadAdError.b, getTag()));
                            }
                        });
            }
        } catch (Throwable e) {
            // Anything thrown while reading the bundle or starting the load becomes a code 1
            // failure that carries the throwable's message.
            DiagnosticsHelper.getInstance().logDebug(getTag() + ":load error:" + e.getMessage());
            mediationAdLoadCallback.onFailure(new a_2(1, getTag() + ":load error:" + e.getMessage(), getTag()));
        }
    }

    @Override
    public void showAd(Context context) {
        DiagnosticsHelper.getInstance().logDebug(getTag() + ":showAd");
        // This check runs first, so a non-Activity context fails with code 0 even when an ad is
        // loaded.
        if (!(context instanceof Activity)) {
            if (mediationInterstitialAdCallback != null) {
                mediationInterstitialAdCallback.onAdFailedToShow(new a_2(0, getTag() + ": context is not activity", getTag()));
            }
            return;
        }
        if (interstitialAd != null) {
            interstitialAd.show((Activity) context);
        } else if (mediationInterstitialAdCallback != null) {
            mediationInterstitialAdCallback.onAdFailedToShow(new a_2(9, getTag() + ": interstitialAd = null", getTag()));
        }
    }
}
