/*
 * Receives the outcome of one InterstitialAd.load request and writes it back to the owning
 * InterstitialAd. A failure clears loading and any held ad before reporting the error. A success
 * stores the ad, clears loading, notifies the callback and attaches an
 * InterstitialPaidEventListener for revenue reporting.
 */
package app.ads2

import android.content.Context
import android.util.Log
import hooks.ErrorHooks
import app.update.UpdateChecker
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(
    val interstitialAd: InterstitialAd,
    val context: Context
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        interstitialAd.loading = false
        // clearInterstitial also resets loading and leaves isLoaded false, so a later load can
        // start a new request.
        interstitialAd.clearInterstitial()
        interstitialAd.callback?.onError(loadAdError.message)
        val msg = "${interstitialAd.getAdName()} onAdFailedToLoad errorCode ${loadAdError.code} ${loadAdError.message}"
        if (UpdateChecker.checking) Log.e("ad_log", msg)
        ErrorHooks.secretFile.writer?.let { it(context, msg) }
    }

    override fun onAdLoaded(p0: com.google.android.gms.ads.interstitial.InterstitialAd) {
        super.onAdLoaded(p0)
        interstitialAd.loading = false
        // Storing the ad makes isLoaded true and gives showInterstitial an ad to show.
        interstitialAd.interstitial = p0
        interstitialAd.callback?.onLoaded(context)
        val msg = "${interstitialAd.getAdName()} onAdLoaded"
        if (UpdateChecker.checking) Log.e("ad_log", msg)
        ErrorHooks.secretFile.writer?.let { it(context, msg) }
        // Revenue events are wired only to an ad that loaded.
        p0.setOnPaidEventListener(InterstitialPaidEventListener(interstitialAd, context, p0))
    }
}
