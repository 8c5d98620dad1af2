package app.ads2

import android.content.Context

/**
 * Native ad shown as a banner (BannerAdListener2 reports its events). destroy is the banner-style
 * name of destroyAd, which AdManager calls when it releases a banner slot.
 */
abstract class BannerAdLoader : NativeAdLoader() {
    fun destroy(context: Context) {
        destroyAd(context)
    }
}
