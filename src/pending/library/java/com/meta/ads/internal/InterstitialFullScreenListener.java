/*
 * Relays full-screen events to whatever BaseCEAdInterstitial.access$100 returns for the owner,
 * logging each event under the owner's tag first. Each handler calls the superclass version and
 * logs, then forwards only when access$100 gives a non-null result. Dismissal goes to onAdClosed,
 * showing goes to onAdOpened, and a show failure goes to onAdFailedToShow with the same error.
 * Clicks and impressions go to their report methods.
 */
package com.meta.ads.internal;

import app.assets.DiagnosticsHelper;

import o8.a_2;
import o8.l_2;

public class InterstitialFullScreenListener extends l_2 {
    /**
     * Supplies the tag for log lines and is passed to access$100 on every event.
     */
    public final BaseCEAdInterstitial owner;

    public InterstitialFullScreenListener(BaseCEAdInterstitial owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        DiagnosticsHelper.getInstance().logDebug(owner.getTag() + ":onAdClicked");
        // access$100 is called again for the forward rather than kept in a local, so the null
        // check and the call each query the owner separately.
        if (BaseCEAdInterstitial.access$100(owner) != null) {
            BaseCEAdInterstitial.access$100(owner).reportAdClicked();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        DiagnosticsHelper.getInstance().logDebug(owner.getTag() + ":onAdDismissedFullScreenContent");
        if (BaseCEAdInterstitial.access$100(owner) != null) {
            BaseCEAdInterstitial.access$100(owner).onAdClosed();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(a_2 adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        DiagnosticsHelper.getInstance().logDebug(owner.getTag() + ":onAdFailedToShowFullScreenContent");
        if (BaseCEAdInterstitial.access$100(owner) != null) {
            BaseCEAdInterstitial.access$100(owner).onAdFailedToShow(adError);
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        DiagnosticsHelper.getInstance().logDebug(owner.getTag() + ":onAdImpression");
        if (BaseCEAdInterstitial.access$100(owner) != null) {
            BaseCEAdInterstitial.access$100(owner).reportAdImpression();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        DiagnosticsHelper.getInstance().logDebug(owner.getTag() + ":onAdShowedFullScreenContent");
        if (BaseCEAdInterstitial.access$100(owner) != null) {
            BaseCEAdInterstitial.access$100(owner).onAdOpened();
        }
    }
}
