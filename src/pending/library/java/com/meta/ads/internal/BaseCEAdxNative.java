/*
 * Loads a native ad for a mediation request through a builder-made loader and reports the result
 * as a NativeAdWrapper. The unit id comes from the request's server bundle. The request's f field
 * is converted by zzbfc.zza and passed to builder.d before the loader is built. The c_2 listener
 * turns load failures into onFailure and forwards clicks, impressions, opens and closes. The
 * native-ad listener wraps the loaded ad and keeps the callback that onSuccess returns. Unlike the
 * other adapters here, this class implements no interface and stores no ad itself.
 */
package com.meta.ads.internal;

import a9.d0_2;
import a9.e_2;
import a9.u_2;
import a9.v;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.ads.NativeAdWrapper;

import com.google.android.gms.internal.ads.zzbfc;

import app.assets.DiagnosticsHelper;

import o8.a_2;
import o8.c_2;
import o8.m;

import ads.client.l2_2;
import ads.client.m2_2;

public abstract class BaseCEAdxNative extends BaseCEAdapter {
    /**
     * Set only in onNativeAdLoaded; until the ad has been wrapped and accepted, the event listener
     * drops events.
     */
    private u_2 mediationNativeAdCallback;

    @Override
    public void loadNativeAd(v mediationNativeAdConfiguration, e_2<d0_2, u_2> mediationAdLoadCallback) {
        Context context = mediationNativeAdConfiguration.c;
        try {
            Bundle bundle = mediationNativeAdConfiguration.b;
            String id = bundle.getString("parameter");
            // A missing or empty unit id fails at once with code 1 and builds no loader.
            if (TextUtils.isEmpty(id)) {
                mediationAdLoadCallback.onFailure(new a_2(1, getTag() + ": Invalid serverParameter", getTag()));
            } else {
                DiagnosticsHelper.getInstance().logDebug(getTag() + ":load " + id);
                // The builder gets the application context rather than the context passed in with
                // the request.
                o8.e_2.a_2 builder = new o8.e_2.a_2(context.getApplicationContext(), id);
                builder.d(zzbfc.zza(mediationNativeAdConfiguration.f));
                c_2 adListener = new c_2() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        DiagnosticsHelper.getInstance().logDebug(getTag() + ":onAdClicked");
                        if (mediationNativeAdCallback != null) {
                            mediationNativeAdCallback.reportAdClicked();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        DiagnosticsHelper.getInstance().logDebug(getTag() + ":onAdClosed");
                        if (mediationNativeAdCallback != null) {
                            mediationNativeAdCallback.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(m loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        DiagnosticsHelper.getInstance().logDebug(getTag() + ":onAdFailedToLoad");
                        mediationAdLoadCallback.onFailure(new a_2(loadAdError.a, getTag() + ":" + loadAdError.b, getTag()));
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        DiagnosticsHelper.getInstance().logDebug(getTag() + ":onAdImpression");
                        if (mediationNativeAdCallback != null) {
                            mediationNativeAdCallback.reportAdImpression();
                        }
                    }

                    // This handler only logs; success is reported from the native-ad listener
                    // below, so a load counts as successful only when a native ad object arrives.
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        DiagnosticsHelper.getInstance().logDebug(getTag() + ":onAdLoaded");
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        DiagnosticsHelper.getInstance().logDebug(getTag() + ":onAdOpened");
                        if (mediationNativeAdCallback != null) {
                            mediationNativeAdCallback.onAdOpened();
                            // As in the banner adapter, an open is also reported as leaving the
                            // application, right after the opening.
                            mediationNativeAdCallback.onAdLeftApplication();
                        }
                    }
                };
                builder.c(adListener);
                builder.b(new d9.c_2.c_3() {
                    @Override
                    public void onNativeAdLoaded(d9.c_2 nativeAd) {
                        DiagnosticsHelper.getInstance().logDebug(getTag() + ":onNativeAdLoaded");
                        NativeAdWrapper adMapper = new NativeAdWrapper(nativeAd);
                        // The wrapper, not this adapter, is handed to onSuccess, and the returned
                        // callback becomes the target of later events.
                        mediationNativeAdCallback = mediationAdLoadCallback.onSuccess(adMapper);
                    }
                });
                // The loader is built only after both listeners are set on the builder, so both
                // take part in this load.
                o8.e_2 adLoader = builder.a();
                l2_2 adRequestBuilder = new l2_2();
                adRequestBuilder.d.add("YOUR_TEST_DEVICE_ID");
                adLoader.a(new m2_2(adRequestBuilder));

            }
        } catch (Throwable e) {
            // Anything thrown during setup fails the load with code 1 and the throwable's message.
            DiagnosticsHelper.getInstance().logDebug(getTag() + ":load error:" + e.getMessage());
            mediationAdLoadCallback.onFailure(new a_2(1, getTag() + ":load error:" + e.getMessage(), getTag()));
        }
    }
}
