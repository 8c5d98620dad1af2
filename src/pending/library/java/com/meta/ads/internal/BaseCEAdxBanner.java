/*
 * Loads a banner through a b_2 view for a mediation request and exposes that view once it has
 * loaded. loadBannerAd reads the unit id from the request's server bundle, builds and configures
 * the view, attaches a listener and starts the request. The listener reports success or failure to
 * the load callback. Once loaded, it keeps the callback that onSuccess returns, so later clicks,
 * impressions, opens and closes can be forwarded. getView returns the view kept by the most recent
 * load.
 */
package com.meta.ads.internal;

import a9.e_2;
import a9.k_2;
import a9.l_2;
import a9.m;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.assets.DiagnosticsHelper;

import o8.a_2;
import o8.c_2;
import o8.f_2;

import p8.b_2;

import app.update.UpdateChecker;

public abstract class BaseCEAdxBanner extends BaseCEAdapter implements k_2 {
    /**
     * Set by each load that passes the id check, so getView returns null until such a load has
     * run.
     */
    private b_2 adView;
    /**
     * Null until onAdLoaded hands this adapter to onSuccess; while it is null, event forwarding is
     * skipped.
     */
    private l_2 mediationBannerAdCallback;

    @Override
    public View getView() {
        // The log line is written only while UpdateChecker.checking is set.
        if (UpdateChecker.checking) {
            Log.e("ad_log", "getView");
        }
        return adView;
    }

    @Override
    public void loadBannerAd(m mediationBannerAdConfiguration, e_2<k_2, l_2> mediationAdLoadCallback) {
        Context context = mediationBannerAdConfiguration.c;
        try {
            Bundle bundle = mediationBannerAdConfiguration.b;
            String id = bundle.getString("parameter");
            // A missing key (null) and an empty string both count as invalid, so the load fails at
            // once with code 1 and no view is created.
            if (TextUtils.isEmpty(id)) {
                mediationAdLoadCallback.onFailure(new a_2(1, getTag() + ": Invalid serverParameter", getTag()));
            } else {
                DiagnosticsHelper.getInstance().logDebug(getTag() + ":load");
                b_2 adView = new b_2(context);
                // Stored before the request starts, so getView can return this same view when
                // onSuccess is called from onAdLoaded.
                this.adView = adView;
                adView.setAdSize(mediationBannerAdConfiguration.f);
                adView.setAdUnitId(id);
                DiagnosticsHelper.getInstance().logDebug(getTag() + ":" + adView.getAdUnitId());
                adView.setAdListener(new c_2() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        DiagnosticsHelper.getInstance().logDebug(getTag() + ":onAdClicked");
                        if (mediationBannerAdCallback != null) {
                            mediationBannerAdCallback.reportAdClicked();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        DiagnosticsHelper.getInstance().logDebug(getTag() + ":onAdClosed");
                        if (mediationBannerAdCallback != null) {
                            mediationBannerAdCallback.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(o8.m loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        DiagnosticsHelper.getInstance().logDebug(getTag() + ":onAdFailedToLoad");
                        // Copies the load error's a field into the failure and prefixes its b
                        // field with the tag.
                        mediationAdLoadCallback.onFailure(new a_2(loadAdError.a, getTag() + ":"+loadAdError.b,getTag()));
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        DiagnosticsHelper.getInstance().logDebug(getTag() + ":onAdImpression");
                        if (mediationBannerAdCallback != null) {
                            mediationBannerAdCallback.reportAdImpression();
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        DiagnosticsHelper.getInstance().logDebug(getTag() + ":onAdLoaded");
                        // The returned callback is kept for all later forwarding; click,
                        // impression, open and close events that come before this point are
                        // dropped.
                        mediationBannerAdCallback = mediationAdLoadCallback.onSuccess(BaseCEAdxBanner.this);
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        DiagnosticsHelper.getInstance().logDebug(getTag() + ":onAdOpened");
                        if (mediationBannerAdCallback != null) {
                            mediationBannerAdCallback.onAdOpened();
                            // An open is reported to the callback twice, first as an opening and
                            // then as leaving the application, in that order.
                            mediationBannerAdCallback.onAdLeftApplication();
                        }
                    }
                });

                // The request starts only after the listener is attached, so the load result
                // reaches it.
                adView.b(new f_2(new f_2.a_2()));

            }
        } catch (Throwable e) {
            // Anything thrown while reading the bundle or setting up the view becomes a code 1
            // failure that carries the throwable's message; a throwable with no message yields the
            // text null.
            DiagnosticsHelper.getInstance().logDebug(getTag() + ":load error:" + e.getMessage());
            mediationAdLoadCallback.onFailure(new a_2(1, getTag() + ":load error:"+e.getMessage(),getTag()));
        }
    }
}
