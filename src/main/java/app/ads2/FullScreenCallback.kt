package app.ads2

import android.content.Context
import app.ads3.AdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Full-screen events of one shown app-open ad, passed to the slot's callback. When the ad is
 * dismissed or fails to show, the slot lets it go and requests the next one.
 */
class FullScreenCallback(val openAd: AppOpenAd, val context: Context) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        AdManager.Holder.INSTANCE.openAdShowing = true
        openAd.callback?.onShowResult(true)
        openAd.log(context, "${openAd.logTag()} onAdShowedFullScreenContent")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AdManager.Holder.INSTANCE.openAdShowing = false
        openAd.callback?.onShowResult(false)
        openAd.log(context, "${openAd.logTag()} onAdFailedToShowFullScreenContent ${adError.code} ${adError.message}")
        openAd.reload(context)
    }

    override fun onAdDismissedFullScreenContent() {
        AdManager.Holder.INSTANCE.openAdShowing = false
        openAd.callback?.onClose()
        openAd.log(context, "${openAd.logTag()} onAdDismissedFullScreenContent")
        openAd.reload(context)
    }

    override fun onAdClicked() {
        openAd.recordClick(context)
        openAd.callback?.onClick()
        openAd.log(context, "${openAd.logTag()} onAdClicked")
    }

    override fun onAdImpression() {
        openAd.callback?.onImpression()
        openAd.log(context, "${openAd.logTag()} onAdImpression")
    }
}
