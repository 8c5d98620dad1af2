/*
 * Relays Google Mobile Ads events for a NativeAdLoader to the loader's optional callback and to
 * the ad_log trail. Each event builds a key from the ad name. It logs that key to Logcat while
 * UpdateChecker.checking is set, and passes it to ErrorHooks.writer when a context exists. A
 * failed load clears the loader's loading flag, while onAdLoaded leaves it as it is. A click is
 * recorded, and once the loader's click limit is reached the ad view is detached and the ad
 * destroyed.
 */
package app.ads2

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import hooks.ErrorHooks
import app.update.UpdateChecker
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdListener(private val loader:NativeAdLoader, private val context: Context?):
    AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        loader.callback?.onClicked()

        val b1=context
        val key=loader.getAdName() + "::onAdClicked"
        if(UpdateChecker.checking)
            Log.e("ad_log", key)

        b1?.let {
            ErrorHooks.writer?.invoke(it, key)
        }

        // The click is recorded only when a context exists, after logging. The limit is checked
        // right after, so the click that reaches it removes the ad.
        b1?.let {
            loader.recordClick(it)
            if (loader.isClickLimitReached(it)) {
                // Removing the view from its parent clears it from the screen. destroyAd then
                // drops nativeAd and adView and resets loading.
                try {
                    val av = loader.adView
                    if (av != null) {
                        (av.parent as ViewGroup?)?.removeView(av)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                loader.destroyAd(it)
            }
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        loader.callback?.onClosed()

        val b1=context
        val key=loader.getAdName() + ":onAdClosed"
        if(UpdateChecker.checking)
            Log.e("ad_log", key)

        b1?.let {
            ErrorHooks.writer?.invoke(it, key)
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        // Cleared so the loading guard in load() does not block the next request.
        loader.loading=false

        loader.callback?.onError(loader.getAdName() + "::onAdFailedToLoad errorCode:" + error.code+ " -> " +error.message)

        val b1=context
        val key=loader.getAdName() + "::onAdFailedToLoad errorCode:" + error.code+" -> "+error.message
        if(UpdateChecker.checking)
            Log.e("ad_log", key)
        b1?.let {
            ErrorHooks.writer?.invoke(it, key)
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        loader.callback?.onImpression()

        val b1=context
        val key=loader.getAdName() + "::onAdImpression"
        if(UpdateChecker.checking)
            Log.e("ad_log", key)
        b1?.let {
            ErrorHooks.writer?.invoke(it, key)
        }
    }

    /**
     * loading stays set here, so load() keeps returning early until destroyAd or other code clears
     * it.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()

        val b1=context
        val key=loader.getAdName() + "::onAdLoaded"
        if(UpdateChecker.checking)
            Log.e("ad_log", key)

        b1?.let {
            ErrorHooks.writer?.invoke(it, key)
        }
    }

    override fun onAdOpened() {
        super.onAdOpened()

        val b1=context
        val key=loader.getAdName() + "::onAdOpened"
        if(UpdateChecker.checking)
            Log.e("ad_log", key)

        b1?.let {
            ErrorHooks.writer?.invoke(it, key)
        }
    }
}
