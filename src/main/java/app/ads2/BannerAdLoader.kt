package app.ads2

import android.content.Context
import com.google.android.gms.ads.AdListener

/**
 * Native ad shown as a banner: its ad events go to BannerAdListener2, which also takes the banner
 * off the screen once the click limit is reached. destroy is the banner-style name of destroyAd,
 * which AdManager calls when it releases a banner slot.
 */
abstract class BannerAdLoader : NativeAdLoader() {
    override fun createAdListener(context: Context): AdListener = BannerAdListener2(this, context)

    fun destroy(context: Context) {
        destroyAd(context)
    }
}
