/*
 * Mediation adapter that serves all four ad formats by creating a new anonymous subclass of the
 * matching BaseCEAd loader for each request and passing it the configuration and load callback
 * unchanged. Each anonymous subclass overrides getTag() to return this adapter's tag, so whatever
 * the loaders log is labelled with the adapter's class name.
 */
package com.meta.ads.mediation;

import a9.d0_2;
import a9.e_2;
import a9.k_2;
import a9.l_2;
import a9.m;
import a9.q_2;
import a9.r_2;
import a9.s_2;
import a9.u_2;
import a9.v;
import a9.x_2;
import a9.y_2;
import a9.z_2;

import com.meta.ads.internal.BaseCEAdBanner;
import com.meta.ads.internal.BaseCEAdInterstitial;
import com.meta.ads.internal.BaseCEAdNative;
import com.meta.ads.internal.BaseCEAdRewarded;
import com.meta.ads.internal.BaseCEAdapter;

public class AdmobAdapter extends BaseCEAdapter {
    @Override
    public String getTag() {
        // Uses the runtime class, so a subclass of AdmobAdapter reports its own simple name.
        return getClass().getSimpleName();
    }

    @Override
    public void loadBannerAd(m mediationBannerAdConfiguration, e_2<k_2, l_2> mediationAdLoadCallback) {
        // A fresh loader is built per request and the adapter keeps no reference to it.
        new BaseCEAdBanner() {
            @Override
            public String getTag() {
                // The qualified AdmobAdapter.this call is required; an unqualified getTag() here
                // would bind to this anonymous class's own method and recurse without end.
                return AdmobAdapter.this.getTag();
            }
        }.loadBannerAd(mediationBannerAdConfiguration, mediationAdLoadCallback);
    }

    @Override
    public void loadInterstitialAd(s_2 mediationInterstitialAdConfiguration, e_2<q_2, r_2> mediationAdLoadCallback) {
        new BaseCEAdInterstitial() {
            @Override
            public String getTag() {
                return AdmobAdapter.this.getTag();
            }
        }.loadInterstitialAd(mediationInterstitialAdConfiguration, mediationAdLoadCallback);
    }

    @Override
    public void loadNativeAd(v mediationNativeAdConfiguration, e_2<d0_2, u_2> mediationAdLoadCallback) {
        new BaseCEAdNative() {
            @Override
            public String getTag() {
                return AdmobAdapter.this.getTag();
            }
        }.loadNativeAd(mediationNativeAdConfiguration, mediationAdLoadCallback);
    }

    @Override
    public void loadRewardedAd(z_2 mediationRewardedAdConfiguration, e_2<x_2, y_2> mediationAdLoadCallback) {
        // Same pattern as the other formats, using the rewarded loader.
        new BaseCEAdRewarded() {
            @Override
            public String getTag() {
                return AdmobAdapter.this.getTag();
            }
        }.loadRewardedAd(mediationRewardedAdConfiguration, mediationAdLoadCallback);
    }
}
