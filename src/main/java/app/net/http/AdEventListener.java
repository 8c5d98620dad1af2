/*
 * Ad callback that also carries a number in code and an optional object in listener. Closing an ad
 * forwards to the wrapped listener and then asks AdManager to show the new-user-guide ad on the
 * top activity, passing code. Showing an ad forwards as well and then drops the new-user-guide
 * slot if the current ad is not loaded.
 */
package app.net.http;

import android.app.Activity;

import app.ads2.BaseAd;
import ads2.FullAdManager;
import app.global.AppStateManager;
import app.ads4.AdListener;
import app.ads3.AdManager;

/**
 * 服务器响应及广告事件回调
 */
public class AdEventListener implements AdListener {
    public int code;
    /**
     * Holds the second constructor argument; onAdClose and onAdShow forward to it as an AdListener
     * when it is non-null.
     */
    public Object listener;

    public AdEventListener(int code) {
        this.code = code;
    }

    public AdEventListener(int code, String listener) {
        this.code = code;
        this.listener = listener;
    }

    @Override
    public void onAdClick() {
        // A click tells the lock state to skip its next lock.
        AppStateManager.instance.getLockLiveData().skipNextLock();
    }

    @Override
    public void onAdClick(BaseAd ad) {

    }

    @Override
    public void onAdClose() {
        if (listener != null) {
            ((AdListener) listener).onAdClose();
        }
        Activity activity = AppStateManager.instance.getTopActivity();
        AdManager.Holder.INSTANCE.showNewUserGuideAd(activity, code);
    }

    @Override
    public void onAdDisable() {

    }

    @Override
    public void onAdLoadFail() {

    }

    @Override
    public boolean onAdLoadSuccess(Object e) {
        return false;
    }

    @Override
    public void onAdShow() {
        if (listener != null) {
            ((AdListener) listener).onAdShow();
        }
        FullAdManager fullAdManager = AdManager.Holder.INSTANCE.getFullAdManager();
        // The new-user-guide slot is removed only when the current ad is not loaded, and
        // currentSlot is cleared only if that slot was actually present.
        if (!fullAdManager.isCurrentLoaded()) {
            if (fullAdManager.slots.remove("NewUserGuideFullAd") != null) {
                fullAdManager.currentSlot = null;
            }
        }
    }

    @Override
    public void onAdShow(BaseAd ad) {

    }

    @Override
    public void onAdStartLoad() {

    }

}
