/*
 * Mediation adapter with the same shape as the AdMob one, but each format request goes to a new
 * anonymous subclass of the matching BaseCEAdx loader instead. The configuration and load callback
 * are passed through untouched, and every anonymous subclass routes getTag() back to this adapter
 * so the loaders log under its class name.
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

import com.meta.ads.internal.BaseCEAdapter;
import com.meta.ads.internal.BaseCEAdxBanner;
import com.meta.ads.internal.BaseCEAdxInterstitial;
import com.meta.ads.internal.BaseCEAdxNative;
import com.meta.ads.internal.BaseCEAdxRewarded;

public class AdxAdapter extends BaseCEAdapter {
    @Override
    public String getTag() {
        // Takes the name from the runtime class, so subclasses of AdxAdapter report their own
        // name.
        return getClass().getSimpleName();
    }

    @Override
    public void loadBannerAd(m mediationBannerAdConfiguration, e_2<k_2, l_2> mediationAdLoadCallback) {
        // One loader instance per call; nothing here holds on to it once loadBannerAd returns.
        new BaseCEAdxBanner() {
            @Override
            public String getTag() {
                // The AdxAdapter.this qualifier keeps the call from resolving to this anonymous
                // getTag() and recursing.
                return AdxAdapter.this.getTag();
            }
        }.loadBannerAd(mediationBannerAdConfiguration, mediationAdLoadCallback);
    }

    @Override
    public void loadInterstitialAd(s_2 mediationInterstitialAdConfiguration, e_2<q_2, r_2> mediationAdLoadCallback) {
        new BaseCEAdxInterstitial() {
            @Override
            public String getTag() {
                return AdxAdapter.this.getTag();
            }
        }.loadInterstitialAd(mediationInterstitialAdConfiguration, mediationAdLoadCallback);
    }

    @Override
    public void loadNativeAd(v mediationNativeAdConfiguration, e_2<d0_2, u_2> mediationAdLoadCallback) {
        new BaseCEAdxNative() {
            @Override
            public String getTag() {
                return AdxAdapter.this.getTag();
            }
        }.loadNativeAd(mediationNativeAdConfiguration, mediationAdLoadCallback);
    }

    @Override
    public void loadRewardedAd(z_2 mediationRewardedAdConfiguration, e_2<x_2, y_2> mediationAdLoadCallback) {
        // The rewarded loader here is the one whose events the rewarded callback class relays.
        new BaseCEAdxRewarded() {
            @Override
            public String getTag() {
                return AdxAdapter.this.getTag();
            }
        }.loadRewardedAd(mediationRewardedAdConfiguration, mediationAdLoadCallback);
    }
}
