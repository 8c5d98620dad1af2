/*
 * Loads a rewarded ad through c_2.load for a mediation request, shows it on demand and forwards
 * earned rewards to the mediation callback. A successful load stores the ad and the callback
 * returned by onSuccess, then attaches an AdxRewardedCallback built on this adapter. access$100
 * lets outside code read the stored callback. showAd needs an Activity and a loaded ad. Otherwise
 * it reports a failure to show, but only when a callback exists.
 */
package com.meta.ads.internal;

import a9.e_2;
import a9.x_2;
import a9.y_2;
import a9.z_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.assets.DiagnosticsHelper;

import g9.b_2;
import g9.c_2;
import g9.d_2;

import o8.a_2;
import o8.f_2;
import o8.m;
import o8.r_2;

public abstract class BaseCEAdxRewarded extends BaseCEAdapter implements x_2 {
    /**
     * Null until a load succeeds; showAd checks it before showing.
     */
    private c_2 rewardedAd;
    private y_2 mediationRewardedAdCallback;

    // Lets the full-screen listener reach the mediation callback.
    public static y_2 access$100(BaseCEAdxRewarded rewarded) {
        return rewarded.mediationRewardedAdCallback;
    }

    @Override
    public void loadRewardedAd(z_2 mediationRewardedAdConfiguration, e_2<x_2, y_2> mediationAdLoadCallback) {
        Context context = mediationRewardedAdConfiguration.c;
        try {
            Bundle bundle = mediationRewardedAdConfiguration.b;
            String id = bundle.getString("parameter");
            // An empty or missing unit id fails at once with code 1, before any request is made.
            if (TextUtils.isEmpty(id)) {
                mediationAdLoadCallback.onFailure(new a_2(1, getTag() + ": Invalid serverParameter", getTag()));
            } else {
                DiagnosticsHelper.getInstance().logDebug(getTag() + ":load " + id);
                f_2 adRequest = new f_2(new f_2.a_2());

                c_2.load(context, id,
                        adRequest, new d_2() {
                            @Override
                            public void onAdLoaded(Object object) {
                                c_2 ad = (c_2) object;
                                super.onAdLoaded(ad);
                                DiagnosticsHelper.getInstance().logDebug(getTag() + ":onAdLoaded");
                                rewardedAd = ad;
                                // Stored before the AdxRewardedCallback is attached, so the
                                // callback can already be read through access$100 when that object
                                // is set on the ad.
                                mediationRewardedAdCallback = mediationAdLoadCallback.onSuccess(BaseCEAdxRewarded.this);

                                ad.setFullScreenContentCallback(new AdxRewardedCallback(BaseCEAdxRewarded.this));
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
        // A non-Activity context fails with code 0 before the loaded ad is even checked.
        if (!(context instanceof Activity)) {
            if (mediationRewardedAdCallback != null) {
                mediationRewardedAdCallback.onAdFailedToShow(new a_2(0, getTag() + ": context is not activity", getTag()));
            }
            return;
        }
        if (rewardedAd != null) {
            // A new reward listener is made for each show call. It forwards each reward item
            // unchanged and skips it when no callback is stored.
            rewardedAd.show((Activity) context, new r_2() {
                @Override
                public void onUserEarnedReward(b_2 rewardItem) {
                    if (mediationRewardedAdCallback != null) {
                        mediationRewardedAdCallback.onUserEarnedReward(rewardItem);
                    }
                }
            });
        } else if (mediationRewardedAdCallback != null) {
            // With no loaded ad, a code 9 failure is sent, but only when a callback exists.
            mediationRewardedAdCallback.onAdFailedToShow(new a_2(9, getTag() + ": rewardedAd = null", getTag()));
        }
    }
}
