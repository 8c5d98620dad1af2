/*
 * Relays full-screen ad lifecycle events to the ad callback of the rewarded object reachable
 * through a BaseCEAdxRewarded.LoadCallback, and logs each event with that object's tag. Every
 * override runs the superclass version first, then writes the debug line, then relays the event
 * only when getAdCallback() is non-null, so events that arrive while no ad callback is set are
 * logged but not passed on.
 */
package com.meta.ads.internal;

import app.assets.DiagnosticsHelper;
import o8.a_2;
import o8.l_2;

public class AdxRewardedCallback extends l_2 {
    /**
     * Supplies both the tag and the ad callback; it is dereferenced on every event without a null
     * check, so a null passed in fails at the first event.
     */
    public final BaseCEAdxRewarded.LoadCallback callback;

    public AdxRewardedCallback(BaseCEAdxRewarded.LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        DiagnosticsHelper.getInstance().logDebug(callback.rewarded.getTag() + ":onAdClicked");
        if (callback.rewarded.getAdCallback() != null) {
            callback.rewarded.getAdCallback().reportAdClicked();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        DiagnosticsHelper.getInstance().logDebug(callback.rewarded.getTag() + ":onAdDismissedFullScreenContent");
        if (callback.rewarded.getAdCallback() != null) {
            // Dismissal is reported as video completion followed by close, in that order.
            callback.rewarded.getAdCallback().onVideoComplete();
            callback.rewarded.getAdCallback().onAdClosed();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(a_2 adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        DiagnosticsHelper.getInstance().logDebug(callback.rewarded.getTag() + ":onAdFailedToShowFullScreenContent");
        if (callback.rewarded.getAdCallback() != null) {
            // The error object from the event is handed on unchanged.
            callback.rewarded.getAdCallback().onAdFailedToShow(adError);
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        DiagnosticsHelper.getInstance().logDebug(callback.rewarded.getTag() + ":onAdImpression");
        if (callback.rewarded.getAdCallback() != null) {
            callback.rewarded.getAdCallback().reportAdImpression();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        DiagnosticsHelper.getInstance().logDebug(callback.rewarded.getTag() + ":onAdShowedFullScreenContent");
        if (callback.rewarded.getAdCallback() != null) {
            // Showing is reported as opened first, then video start.
            callback.rewarded.getAdCallback().onAdOpened();
            callback.rewarded.getAdCallback().onVideoStart();
        }
    }
}
