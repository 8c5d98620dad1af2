/*
 * Relays full-screen events of a loaded interstitial to the mediation callback held by its
 * BaseCEAdxInterstitial owner. Each override first calls the superclass handler and then logs the
 * event under the owner's tag. It then reads the callback through the owner's static access$100
 * accessor. The owner stores that callback only after a successful load, so events that arrive
 * while it is null are logged but not forwarded.
 */
package com.meta.ads.internal;

import app.assets.DiagnosticsHelper;

import o8.a_2;
import o8.l_2;

public class AdxInterstitialFullScreenListener extends l_2 {
    /**
     * The adapter that supplies the tag for every log line and holds the callback that receives
     * forwarded events; it is fixed at construction.
     */
    public final BaseCEAdxInterstitial owner;

    public AdxInterstitialFullScreenListener(BaseCEAdxInterstitial owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        DiagnosticsHelper.getInstance().logDebug(owner.getTag() + ":onAdClicked");
        // The callback is looked up again on each event rather than cached, so the listener always
        // sees whatever the owner stores at that moment.
        if (BaseCEAdxInterstitial.access$100(owner) != null) {
            BaseCEAdxInterstitial.access$100(owner).reportAdClicked();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        DiagnosticsHelper.getInstance().logDebug(owner.getTag() + ":onAdDismissedFullScreenContent");
        if (BaseCEAdxInterstitial.access$100(owner) != null) {
            BaseCEAdxInterstitial.access$100(owner).onAdClosed();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(a_2 adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        DiagnosticsHelper.getInstance().logDebug(owner.getTag() + ":onAdFailedToShowFullScreenContent");
        if (BaseCEAdxInterstitial.access$100(owner) != null) {
            BaseCEAdxInterstitial.access$100(owner).onAdFailedToShow(adError);
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        DiagnosticsHelper.getInstance().logDebug(owner.getTag() + ":onAdImpression");
        if (BaseCEAdxInterstitial.access$100(owner) != null) {
            BaseCEAdxInterstitial.access$100(owner).reportAdImpression();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        DiagnosticsHelper.getInstance().logDebug(owner.getTag() + ":onAdShowedFullScreenContent");
        if (BaseCEAdxInterstitial.access$100(owner) != null) {
            BaseCEAdxInterstitial.access$100(owner).onAdOpened();
        }
    }
}
