package nativead

import android.content.Context
import app.ads2.BannerAdLoader
import app.helper.AppHelper
import veldaren.calculatorvault.photovault.hider.R

/**
 * Native banner ad of one placement (placementId, also read as adKey, is the placement's key and
 * the ad's name). Unit ids come from AppHelper.getAdUnitId. A persistent ad is kept by
 * BannerAdController when its placement reloads.
 */
open class NativeBannerAd(context: Context, @JvmField val placementId: String) : BannerAdLoader() {
    @JvmField
    var persistent = false

    val adKey: String
        get() = placementId

    override fun getAdName(): String = placementId

    override fun getAdUnitId(context: Context): String = AppHelper.getAdUnitId(context, false)

    override fun getCardLayoutId(): Int = R.layout.base_ad_language_native_card

    override fun getBannerLayoutId(): Int = R.layout.base_ad_adjust_no_bg

    /**
     * Drops the ad this placement already showed, so its next load fetches a new one. A
     * persistent ad is kept.
     */
    fun refresh(context: Context) {
        if (persistent) return
        destroyAd(context)
    }
}
