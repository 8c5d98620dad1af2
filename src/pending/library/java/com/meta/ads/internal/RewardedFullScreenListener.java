/*
 * Relays full-screen events of a rewarded ad to whatever BaseCEAdRewarded.access$100 returns for
 * the owner, logging each event under the owner's tag. It uses the same forward-only-if-non-null
 * pattern as the interstitial listeners. The difference is that dismissal also reports video
 * completion and showing also reports video start.
 */
package com.meta.ads.internal;

import app.assets.DiagnosticsHelper;

import o8.a_2;
import o8.l_2;

public class RewardedFullScreenListener extends l_2 {
    /**
     * Supplies the tag for log lines and is passed to access$100 on each event.
     */
    public final BaseCEAdRewarded owner;

    public RewardedFullScreenListener(BaseCEAdRewarded owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        DiagnosticsHelper.getInstance().logDebug(owner.getTag() + ":onAdClicked");
        if (BaseCEAdRewarded.access$100(owner) != null) {
            BaseCEAdRewarded.access$100(owner).reportAdClicked();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        DiagnosticsHelper.getInstance().logDebug(owner.getTag() + ":onAdDismissedFullScreenContent");
        if (BaseCEAdRewarded.access$100(owner) != null) {
            // Video completion is reported on every dismissal, ahead of the close, with no check
            // of how much was played.
            BaseCEAdRewarded.access$100(owner).onVideoComplete();
            BaseCEAdRewarded.access$100(owner).onAdClosed();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(a_2 adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        DiagnosticsHelper.getInstance().logDebug(owner.getTag() + ":onAdFailedToShowFullScreenContent");
        if (BaseCEAdRewarded.access$100(owner) != null) {
            BaseCEAdRewarded.access$100(owner).onAdFailedToShow(adError);
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        DiagnosticsHelper.getInstance().logDebug(owner.getTag() + ":onAdImpression");
        if (BaseCEAdRewarded.access$100(owner) != null) {
            BaseCEAdRewarded.access$100(owner).reportAdImpression();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        DiagnosticsHelper.getInstance().logDebug(owner.getTag() + ":onAdShowedFullScreenContent");
        if (BaseCEAdRewarded.access$100(owner) != null) {
            BaseCEAdRewarded.access$100(owner).onAdOpened();
            // Video start is reported right after the open, in the same handler, so both go out
            // together when the ad appears.
            BaseCEAdRewarded.access$100(owner).onVideoStart();
        }
    }
}
