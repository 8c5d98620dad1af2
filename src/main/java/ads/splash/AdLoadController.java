/*
 * Tracks one full-screen ad load for a splash screen and passes the result on to a listener.
 * adCallback receives load events from the ad layer, records the outcome in state and ad, then
 * calls tryShowAd. tryShowAd hands the ad to listener only when the activity is alive, a result
 * exists and showWhenReady is on. If the activity is unset or dying, a failure is reported
 * instead.
 */
package ads.splash;

import android.app.Activity;

import app.ads2.BaseAd;
import app.ads2.InterstitialAd;
import ads2.FullAdSlot;
import app.ads4.AdListener;

public class AdLoadController {
    public Activity activity;
    public boolean showWhenReady = false;
    public AdListener<BaseAd> listener;
    public InterstitialAd ad;
    /**
     * 0 means no result yet; adCallback sets 4 on success and 8 on failure, and tryShowAd ignores
     * values of 0 or less.
     */
    public int state = 0;
    public boolean isFailed() {
        return state == 8;
    }
    public final boolean isActivityAlive() {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
    // Hands a loaded ad to the listener once showing is allowed; reports a failure when loading failed.
    public void tryShowAd() {
        if (!isActivityAlive()) {
            notifyLoadFail();
            return;
        }
        // No load result yet, so neither success nor failure is reported.
        if (state <= 0) return;
        if (!showWhenReady || ad == null) {
            // Only a failed load is reported here; a successful load with showWhenReady off is
            // held silently until a later call.
            if (isFailed()) notifyLoadFail();
            return;
        }
        if (listener != null) listener.onAdLoadSuccess(ad);
    }
    public final void notifyLoadFail() {
        if (listener != null) listener.onAdLoadFail();
    }
    public final AdListener<FullAdSlot> adCallback = new AdListener<FullAdSlot>() {
        @Override
        public boolean onAdLoadSuccess(FullAdSlot s) {
            state = 4;
            // The ad is stored before tryShowAd so it can be handed to the listener in the same
            // call.
            ad = s.adLoader;
            tryShowAd();
            return true;
        }
        @Override
        public void onAdClick(BaseAd ad) {}
        @Override
        public void onAdDisable() {}
        @Override
        public void onAdClose() {
            if (listener != null) listener.onAdClose();
        }
        @Override
        public void onAdLoadFail() {
            state = 8;
            tryShowAd();
        }
        @Override
        public void onAdShow() {
            if (listener != null) listener.onAdShow();
        }
        @Override
        public void onAdClick() {}
        @Override
        public void onAdStartLoad() {}
        @Override
        public void onAdShow(BaseAd ad) {}
    };
}
