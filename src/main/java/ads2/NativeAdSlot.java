/*
 * Wraps one LanguageNativeAd loader for the LanguageNative placement and relays its callbacks to a
 * single listener. load checks the global gate and the language-banner config, records the mode,
 * then starts the loader with this slot as its callback. In native mode, results only go to
 * analytics as true or false events; otherwise they go to the listener. setListener reports an
 * already loaded ad at once, so a page that attaches late still gets the success.
 */
package ads2;

import android.app.Activity;
import android.content.Context;

import app.callback.ShowCallback;
import app.ads4.AdListener;
import app.ads3.AdManager;
import app.adconfig.AdConfig;
import app.banner.AnalyticsLogger;
import ads.LanguageNativeAd;
import app.ads2.NativeAdLoader;

/**
 * LanguageNative 广告位
 */
public class NativeAdSlot extends ShowCallback {

    @Override
    public void onAdClick() {
        if (listener != null) {
            listener.onAdClick();
        }
    }

    @Override
    public void onAdShow() {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    /**
     * Visibility changes are ignored; shows arrive through onAdShow instead.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void onAdStartLoad(Context context) {
        if (listener != null) {
            listener.onAdStartLoad();
        }
    }

    @Override
    public void onAdLoadFail(String error) {
        // nativeMode holds the value from the latest load call, and in that mode a failure only
        // logs a false event.
        if (nativeMode) {
            //有问题按失败来算
            AnalyticsLogger.logEvent("LanguageNative", false);
        } else {
            if (listener != null) {
                listener.onAdLoadFail();
            }
        }
    }

    @Override
    public void onAdLoadSuccess(Context context) {
        if (nativeMode) {
            AnalyticsLogger.logEvent("LanguageNative", true);
        } else {
            if (listener != null && loader != null) {
                listener.onAdLoadSuccess(loader);
            }
        }
    }

    /**
     * Set by load only after the gating checks pass, so a disabled load keeps the previous value.
     */
    public boolean nativeMode;

    public void load(Activity activity, boolean nativeMode) {
        boolean allowShow = AdManager.canShowAd(activity) && AdConfig.isLanguageBannerShow(activity);
        if (!allowShow) {
            // When the slot is disabled, native mode logs a failure instead of telling the
            // listener.
            if (nativeMode) {
                AnalyticsLogger.logEvent("LanguageNative", false);
            } else {
                if (listener != null) {
                    listener.onAdDisable();
                }
            }
            return;
        }

        if (loader == null) {
            return;
        }

        this.nativeMode = nativeMode;

        if (loader != null) {
            // The callback is set before load so that start and result events reach this slot.
            loader.callback = this;
            loader.load(activity);
        }
    }

    public AdListener<NativeAdLoader> listener;

    /**
     * Replaces any previous listener, even with null. If the loader already holds an ad, the new
     * listener hears onAdLoadSuccess at once; otherwise it waits for the loader's callback.
     */
    public void setListener(AdListener<NativeAdLoader> listener) {
        if (loader == null) {
            return;
        }

        this.listener = listener;

        if (loader.isLoaded()) {
            if (listener != null) {
                listener.onAdLoadSuccess(loader);
            }
        }
    }

    public final LanguageNativeAd loader;

    /** The slot's loader, as pages read it to check for a loaded ad. */
    public final NativeAdLoader loadedAd;

    public NativeAdSlot() {
        loader = new LanguageNativeAd();
        // loadedAd and loader are the same object, exposed as a NativeAdLoader.
        loadedAd = loader;
    }

    /**
     * A page attaches itself as the listener; see setListener.
     */
    public void attach(AdListener<NativeAdLoader> listener) {
        setListener(listener);
    }
}
