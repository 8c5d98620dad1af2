/*
 * Receives the AdMob events for one AdView created by BannerAd.load and keeps the owning
 * BannerAd's state in step with them. A successful load publishes the view into bannerAd.adView,
 * clears loading, attaches the view when a container was given and installs a paid-event listener.
 * A failed load clears loading and releases the unpublished view. Clicks are counted against the
 * daily limit, and the click that reaches the limit removes the banner from its parent and
 * destroys it.
 */
package app.ads2

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import hooks.ErrorHooks
import app.revenue.BannerPaidEventListener
import app.update.UpdateChecker
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerAdListener(
    val bannerAd: BannerAd,
    val adView: AdView,
    val container: ViewGroup?,
    val context: Context
) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        bannerAd.loading = false
        bannerAd.callback?.onError(loadAdError.message)
        // A view that never loaded is not published, so release it here.
        if (bannerAd.adView !== adView) adView.destroy()
        val errorMsg = "${bannerAd.getAdName()}:onAdFailedToLoad errorCode ${loadAdError.code} ${loadAdError.message}"
        if (UpdateChecker.checking) Log.e("ad_log", errorMsg)
        ErrorHooks.secretFile.writer?.let { it(context, errorMsg) }
    }

    override fun onAdClicked() {
        super.onAdClicked()
        // The click is counted before the limit check below, so the click that brings the count up
        // to the threshold is the one that removes the banner.
        bannerAd.recordClick(context)
        val clickMsg = "${bannerAd.getAdName()}:onAdClicked"
        if (UpdateChecker.checking) Log.e("ad_log", clickMsg)
        ErrorHooks.secretFile.writer?.let { it(context, clickMsg) }
        bannerAd.callback?.onClick()
        if (bannerAd.isClickLimitReached(context)) {
            // Take the banner off the screen before destroying it
            try {
                val view = bannerAd.adView
                if (view != null) {
                    val parent = view.parent as ViewGroup?
                    parent?.removeView(view)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // destroy clears bannerAd.adView, so isLoaded turns false; a later load is then
            // refused by the click limit for the rest of the day.
            bannerAd.destroy(context)
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        bannerAd.callback?.onClose()
        val closeMsg = "${bannerAd.getAdName()}:onAdClosed"
        if (UpdateChecker.checking) Log.e("ad_log", closeMsg)
        ErrorHooks.secretFile.writer?.let { it(context, closeMsg) }
    }

    override fun onAdLoaded() {
        // Publishing the view here is what makes isLoaded true; until this point the view lives
        // only in this listener.
        bannerAd.adView = adView
        bannerAd.loading = false
        // Stops focus from moving into the ad's child views.
        adView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        super.onAdLoaded()
        // Attaches only when a container was given; BannerAd.load passes none.
        container?.let { bannerAd.attachAdTo(context, it) }
        bannerAd.callback?.onLoaded(context)
        val loadedMsg = "${bannerAd.getAdName()}:onAdLoaded"
        if (UpdateChecker.checking) Log.e("ad_log", loadedMsg)
        ErrorHooks.secretFile.writer?.let { it(context, loadedMsg) }
        // The paid-event listener is installed only after a successful load.
        adView.setOnPaidEventListener(BannerPaidEventListener(bannerAd, context, adView))
    }

    override fun onAdOpened() {
        super.onAdOpened()
        val openedMsg = "${bannerAd.getAdName()}:onAdOpened"
        if (UpdateChecker.checking) Log.e("ad_log", openedMsg)
        ErrorHooks.secretFile.writer?.let { it(context, openedMsg) }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        bannerAd.callback?.onImpression()
        val impressionMsg = "${bannerAd.getAdName()}::onAdImpression"
        if (UpdateChecker.checking) Log.e("ad_log", impressionMsg)
        ErrorHooks.secretFile.writer?.let { it(context, impressionMsg) }
    }
}
