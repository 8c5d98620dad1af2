package app.ads2

import android.content.Context
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/**
 * Paid-event listener of one loaded interstitial: reports the revenue of each paid event through
 * the wrapper's reportPaidEvent, under the wrapper's unit id.
 */
class InterstitialPaidEventListener(
    val interstitialAd: InterstitialAd,
    val context: Context,
    val ad: com.google.android.gms.ads.interstitial.InterstitialAd
) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        interstitialAd.reportPaidEvent(context, adValue, interstitialAd.getAdUnitId(context), "admob", "interstitial")
    }
}
