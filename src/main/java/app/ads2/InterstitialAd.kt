/*
 * Loads and shows an AdMob full-screen interstitial, holding at most one loaded ad in the
 * interstitial field. load checks the shared loading flag and the daily click limit, then asks the
 * SDK to load with an InterstitialLoadCallback, which stores the ad on success. showInterstitial
 * installs a FullScreenContentCallback that forwards show, impression, click and close events to
 * the ShowCallback and counts clicks, then shows the ad. Dismissal or a failure to show empties
 * the field through clearInterstitial, so the next ad needs another load.
 */
package app.ads2

import android.app.Activity
import android.util.Log
import hooks.ErrorHooks
import app.update.UpdateChecker
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback

abstract class InterstitialAd : BaseAd() {
    var interstitial: com.google.android.gms.ads.interstitial.InterstitialAd? = null

    override fun isLoaded() = interstitial != null

    override fun load(activity: Activity) {
        val context = activity.applicationContext
        // A request in flight or an ad already held makes this call do nothing.
        if (loading || isLoaded()) return
        val ctxApp = context.applicationContext
        if (isClickLimitReached(ctxApp)) {
            reportLoadFailure(ctxApp)
            return
        }
        val adUnitId = getAdUnitId(ctxApp)
        val request = AdRequest.Builder().build()
        // loading is set before the SDK call so that a second load during the request is ignored;
        // InterstitialLoadCallback clears it on either outcome.
        loading = true
        try {
            callback?.onStartLoad(ctxApp)
            com.google.android.gms.ads.interstitial.InterstitialAd.load(ctxApp, adUnitId, request, InterstitialLoadCallback(this, ctxApp))
        } catch (e: Exception) {
            // If the SDK call throws, the flag is reset so that a later load can try again.
            loading = false
            e.printStackTrace()
            callback?.onError(e.message)
        }
        val loadMsg = "${getAdName()} load"
        if (UpdateChecker.checking) Log.e("ad_log", loadMsg)
        ErrorHooks.secretFile.writer?.let { it(ctxApp, loadMsg) }
    }

    /**
     * Detaches the full-screen callback so the dropped ad sends no more events here, and resets
     * loading; isLoaded is false afterwards.
     */
    fun clearInterstitial() {
        try {
            interstitial?.fullScreenContentCallback = null
            interstitial = null
            loading = false
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    fun showInterstitial(activity: Activity) {
        val context = activity.applicationContext
        val ad = interstitial
        if (ad == null) {
            // With nothing loaded, the callback is told nothing is showing and no load is started.
            callback?.setShowing(false)
            return
        }
        loading = false
        try {
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    callback?.onClick()
                    val msg = "${getAdName()} onAdClicked"
                    if (UpdateChecker.checking) Log.e("ad_log", msg)
                    if (context != null) {
                        ErrorHooks.secretFile.writer?.let { it(context, msg) }
                    }
                    // Counts the click toward the shared daily limit; the shown ad stays up, and
                    // the limit takes effect when the next load is refused.
                    recordClick(context)
                }

                override fun onAdDismissedFullScreenContent() {
                    // Clearing before notifying means isLoaded is already false when onClose runs,
                    // so a handler there can start the next load.
                    clearInterstitial()
                    callback?.onClose()
                    val msg = "${getAdName()} close -> onAdDismissedFullScreenContent"
                    if (UpdateChecker.checking) Log.e("ad_log", msg)
                    if (context != null) {
                        ErrorHooks.secretFile.writer?.let { it(context, msg) }
                    }
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // A failed show is also reported as a close, so callers see the same end event
                    // either way.
                    clearInterstitial()
                    callback?.onClose()
                    val msg = "${getAdName()} close -> onAdFailedToShowFullScreenConten ${adError.code} ${adError.message}"
                    if (UpdateChecker.checking) Log.e("ad_log", msg)
                    if (context != null) {
                        ErrorHooks.secretFile.writer?.let { it(context, msg) }
                    }
                }

                override fun onAdImpression() {
                    callback?.onImpression()
                    val msg = "${getAdName()} onAdImpression"
                    if (UpdateChecker.checking) Log.e("ad_log", msg)
                    if (context != null) {
                        ErrorHooks.secretFile.writer?.let { it(context, msg) }
                    }
                }

                override fun onAdShowedFullScreenContent() {
                    callback?.setShowing(true)
                    val msg = "${getAdName()} show -> onAdShowedFullScreenContent"
                    if (UpdateChecker.checking) Log.e("ad_log", msg)
                    if (context != null) {
                        ErrorHooks.secretFile.writer?.let { it(context, msg) }
                    }
                }
            }
            // The callback is set before show so that it is in place for the events this showing
            // produces.
            ad.show(activity)
        } catch (e: Exception) {
            e.printStackTrace()
            // If setting up or showing throws, the callback is told nothing is showing, while the
            // ad stays held in the field.
            callback?.setShowing(false)
        }
    }
}
