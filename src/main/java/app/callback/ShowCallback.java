package app.callback;

import android.content.Context;

/**
 * Ad-event callback of one ad loader (BaseAd.callback). The loaders report seven events under
 * their own names (onStartLoad/onLoadStart, onLoaded, onError, setShowing/onShowResult,
 * onClick/onClicked, onClose/onClosed, onImpression); each is passed on to the names the
 * subclasses override (FullAdManager.FullAdCallback and FullAdSlot; BannerAdController and
 * NativeAdSlot; AdLoaderManager.ManagerCallback, FailCountAdListener, PlaceholderAdListener),
 * which do nothing unless overridden.
 */
public abstract class ShowCallback {

    /** A load request is being sent. */
    public void onStartLoad(Context context) {
        onAdStartLoad(context);
        onAdLoading(context);
        onAdOpened(context);
    }

    public void onLoadStart(Context context) {
        onStartLoad(context);
    }

    /** The ad has loaded. */
    public void onLoaded(Context context) {
        onAdLoaded(context);
        onAdLoadSuccess(context);
    }

    /** The load failed, or was refused (click limit). */
    public void onError(String error) {
        onAdFailed(error);
        onAdLoadFail(error);
        onAdLoadFailed(error != null ? error : "");
    }

    /** True once the ad is on screen; false when it could not be shown. */
    public void setShowing(boolean showing) {
        onAdShown(showing);
        onVisibilityChanged(showing);
        onAdVisibility(showing);
    }

    public void onShowResult(boolean showing) {
        setShowing(showing);
    }

    public void onClick() {
        onAdClicked();
        onAdClick();
    }

    public void onClicked() {
        onClick();
    }

    public void onClose() {
        onAdClosed();
    }

    public void onClosed() {
        onClose();
    }

    public void onImpression() {
        onAdImpression();
        onAdShow();
    }

    public void onAdStartLoad(Context context) {
    }

    public void onAdLoading(Context context) {
    }

    public void onAdOpened(Context context) {
    }

    public void onAdLoaded(Context context) {
    }

    public void onAdLoadSuccess(Context context) {
    }

    public void onAdFailed(String error) {
    }

    public void onAdLoadFail(String error) {
    }

    public void onAdLoadFailed(String error) {
    }

    public void onAdShown(boolean showing) {
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public void onAdVisibility(boolean visible) {
    }

    public void onAdClicked() {
    }

    public void onAdClick() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    public void onAdShow() {
    }
}
