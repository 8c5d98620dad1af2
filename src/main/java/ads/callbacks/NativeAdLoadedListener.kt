package ads.callbacks

import android.content.Context
import android.util.Log
import app.ads2.NativeAdLoader
import app.update.UpdateChecker
import com.google.android.gms.ads.nativead.NativeAd
import hooks.ErrorHooks

/**
 * Told by AdLoader when the native ad of one NativeAdLoader has loaded: keeps the ad in the
 * loader, clears its loading flag and reports the load to the loader's callback.
 */
class NativeAdLoadedListener(
    val context: Context,
    val loader: NativeAdLoader
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        loader.nativeAd = nativeAd
        loader.loading = false
        loader.callback?.onLoaded(context)
        val msg = loader.getAdName() + ":onNativeAdLoaded"
        if (UpdateChecker.checking)
            Log.e("ad_log", msg)
        ErrorHooks.writer?.invoke(context, msg)
    }
}
