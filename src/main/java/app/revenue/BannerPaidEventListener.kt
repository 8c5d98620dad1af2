package app.revenue

import android.content.Context
import app.ads2.BannerAd
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener

/**
 * Paid-event listener of one loaded banner: reports the revenue of each paid event through the
 * wrapper's reportPaidEvent, under the unit id the banner was loaded with.
 */
class BannerPaidEventListener(
    val bannerAd: BannerAd,
    val context: Context,
    val adView: AdView
) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        val adUnitId = adView.adUnitId ?: bannerAd.getAdUnitId(context)
        bannerAd.reportPaidEvent(context, adValue, adUnitId, "admob", "banner")
    }
}
