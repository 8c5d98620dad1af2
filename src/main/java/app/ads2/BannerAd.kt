/*
 * Loads and shows an adaptive anchored AdMob banner, using BaseAd's shared loading flag, callback
 * and daily click limit. load builds a fresh AdView sized by createAdSize and hands it to a
 * BannerAdListener. The view is published in the adView field only when that listener sees
 * onAdLoaded, and isLoaded turns true at that point. show or attachAdTo then moves the held view
 * into a caller's container, and destroy releases it and clears loading. Each step is traced to
 * Logcat when UpdateChecker.checking is set, and to the writer hook of ErrorHooks.secretFile when
 * one is present.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewGroup
import hooks.ErrorHooks
import app.update.UpdateChecker
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

abstract class BannerAd : BaseAd() {
    var adView: AdView? = null

    /**
     * In the shown code adView is set only by BannerAdListener.onAdLoaded, so a request still in
     * flight leaves this false.
     */
    override fun isLoaded() = adView != null

    override fun load(activity: Activity) {
        val context = activity.applicationContext ?: return
        // Refuses a second request while one is in flight or a banner is already held; loading is
        // set after loadAd and is cleared by the listener or by destroy.
        if (loading || isLoaded()) return
        // Once today's click count has reached the limit, no request is made and the callback
        // receives an error instead.
        if (isClickLimitReached(context)) {
            reportLoadFailure(context)
            return
        }
        val adView = AdView(context)
        // The listener gets no container, so a loaded banner is not attached on its own; the
        // caller must call show or attachAdTo afterwards.
        val listener = BannerAdListener(this, adView, null, context)
        try {
            adView.adUnitId = getAdUnitId(context)
            adView.adSize = createAdSize(activity)
            val request = AdRequest.Builder().build()
            adView.adListener = listener
            callback?.onStartLoad(context)
            val loadMsg = "${getAdName()} load"
            if (UpdateChecker.checking) Log.e("ad_log", loadMsg)
            ErrorHooks.secretFile.writer?.let { it(context, loadMsg) }
            adView.loadAd(request)
            loading = true
        } catch (t: Throwable) {
            t.printStackTrace()
            ErrorHooks.secretFile.reader?.let { it(context, t) }
            // destroy resets loading and releases whatever view is held in the field.
            destroy(context)
            loading = false
        }
    }

    open fun destroy(context: Context) {
        try {
            loading = false
            adView?.destroy()
            adView = null
            val msg = "${getAdName()}:destroy"
            if (UpdateChecker.checking) Log.e("ad_log", msg)
            ErrorHooks.secretFile.writer?.let { it(context, msg) }
        } catch (e: Exception) {
            loading = false
            e.printStackTrace()
            ErrorHooks.secretFile.reader?.let { it(context, e) }
        }
    }

    fun createAdSize(activity: Activity): AdSize {
        val context = activity.applicationContext
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        // Converts the screen width to dp; for example, 1080 px at density 2.75 gives 392 dp, and
        // the SDK uses that to choose the adaptive banner height for the current orientation.
        val adWidth = (outMetrics.widthPixels / outMetrics.density).toInt()
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
        val imsg = adSize.getHeightInPixels(context).toString() + " # " + adSize.getWidthInPixels(context)
        if (UpdateChecker.checking) Log.e("ad_log", imsg)
        if (context != null) {
            ErrorHooks.secretFile.writer?.let { it(context, imsg) }
        }
        val imsg1 = adSize.width.toString() + " # " + adSize.height
        if (UpdateChecker.checking) Log.e("ad_log", imsg1)
        if (context != null) {
            ErrorHooks.secretFile.writer?.let { it(context, imsg1) }
        }
        return adSize
    }

    /**
     * Puts the held banner into the page's container; see attachAdTo.
     */
    fun show(activity: Activity, adLayout: ViewGroup) = attachAdTo(activity, adLayout)

    fun attachAdTo(context: Context, adLayout: ViewGroup) {
        try {
            val ad = adView ?: return
            // A view can have only one parent, so it is detached from any earlier container before
            // being added; removeAllViews clears every child of that old parent, not only the
            // banner.
            val parent = ad.parent as ViewGroup?
            if (parent != null) {
                parent.removeAllViews()
            }
            adLayout.removeAllViews()
            adLayout.addView(ad)
            callback?.setShowing(true)
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorHooks.secretFile.reader?.let { it(context, e) }
            // On failure the banner is destroyed, and the callback is told that nothing is
            // showing.
            destroy(context)
            callback?.setShowing(false)
        }
    }
}
