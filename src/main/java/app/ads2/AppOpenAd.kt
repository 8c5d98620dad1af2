package app.ads2

import android.app.Activity
import android.content.Context
import android.util.Log
import app.update.UpdateChecker
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import hooks.ErrorHooks

/**
 * App-open ad slot. loadedAd holds the loaded ad until it is shown (AppOpenSplashController
 * shows it, FullScreenCallback clears it); showing is set while it is on screen. Subclasses
 * supply the name and the unit id.
 */
abstract class AppOpenAd : BaseAd() {
    @JvmField
    var loadedAd: com.google.android.gms.ads.appopen.AppOpenAd? = null
    @JvmField
    var showing = false

    /** Prefix of this slot's log lines. */
    fun logTag(): String = getAdName()

    fun isAdAvailable(): Boolean = loadedAd != null

    override fun isLoaded() = isAdAvailable()

    override fun load(activity: Activity) {
        loadAd(activity.applicationContext)
    }

    /**
     * Drops the held ad and requests a new one; used when the held ad could not be shown.
     */
    fun reload(context: Context) {
        loadedAd = null
        showing = false
        loadAd(context.applicationContext)
    }

    private fun loadAd(context: Context) {
        if (loading || isLoaded()) return
        if (isClickLimitReached(context)) {
            reportLoadFailure(context)
            return
        }
        loading = true
        try {
            callback?.onStartLoad(context)
            com.google.android.gms.ads.appopen.AppOpenAd.load(
                context, getAdUnitId(context), AdRequest.Builder().build(),
                object : com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: com.google.android.gms.ads.appopen.AppOpenAd) {
                        loading = false
                        loadedAd = ad
                        callback?.onLoaded(context)
                        log(context, "${logTag()} onAdLoaded")
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        loading = false
                        callback?.onError(loadAdError.message)
                        log(context, "${logTag()} onAdFailedToLoad errorCode ${loadAdError.code} ${loadAdError.message}")
                    }
                })
        } catch (e: Exception) {
            loading = false
            e.printStackTrace()
            callback?.onError(e.message)
        }
        log(context, "${logTag()} load")
    }

    fun log(context: Context, msg: String) {
        if (UpdateChecker.checking) Log.e("ad_log", msg)
        ErrorHooks.writer?.invoke(context, msg)
    }
}
