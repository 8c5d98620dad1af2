/*
 * Forwards Google Mobile Ads banner events to a BannerAdLoader. Clicks, closes, failures and
 * impressions go to the loader's optional callback; opens and loads do not. Every event builds a
 * key from the loader's ad name. That key is logged to Logcat only while UpdateChecker.checking is
 * set, and is passed to ErrorHooks.writer whenever a context and writer exist. Both load outcomes
 * clear the loader's loading flag. Clicks are counted through the loader, and at the click limit
 * the ad view is detached and the ad destroyed. A null context skips click counting, the limit
 * check and the writer.
 */
package app.ads2

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import hooks.ErrorHooks
import app.update.UpdateChecker
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class BannerAdListener2(private val loader:BannerAdLoader, private val context: Context?) : AdListener() {

        /**
         * The callback is told about the click before the click is recorded, so it hears even the
         * click that then destroys the ad.
         */
        override fun onAdClicked() {
            super.onAdClicked()

            loader.callback?.onClicked()
            context?.let { loader.recordClick(it) }

            val b1=context
            val key=loader.getAdName() + "::onAdClicked"
            if(UpdateChecker.checking)
                Log.e("ad_log", key)
            b1?.let {
                ErrorHooks.writer?.invoke(it, key)
            }
            // destroy the ad once the click limit is reached
            context?.let {
                // This is checked after recordClick, so the click that reaches the limit is the
                // one that removes the ad.
                if (loader.isClickLimitReached(it)) {

                    // Detaching first takes the ad off screen. A failure here is only printed, and
                    // destroyAd still runs.
                    try {
                        loader.adView?.let {
                            (it.getParent() as ViewGroup?)?.removeView(it)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // Here it is the context again, because the inner let over adView has already
                    // closed.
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
            // Cleared first, so the loader is no longer marked busy even if the callback below
            // throws.
            loader.loading=false

            // For example, an ad named X failing with code 3 and message "No fill" gives
            // "X::onAdFailedToLoad errorCode:3 -> No fill".
            loader.callback?.onError(loader.getAdName() + "::onAdFailedToLoad errorCode:" + error.code+ " -> " +error.message)

            context?.let { loader.getAdUnitId(it) }
            val b1=context
            val key=loader.getAdName() + " :onAdFailedToLoad errorCode " + error.code + " " + error.message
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

        override fun onAdLoaded() {
            super.onAdLoaded()

            // Clearing loading here, as on failure, ends the busy state. No callback is told about
            // a successful load.
            loader.loading=false

            val b1=context
            val key=loader.getAdName() + "::onAdLoaded"
            if(UpdateChecker.checking)
                Log.e("ad_log", key)
            b1?.let {
                ErrorHooks.writer?.invoke(it, key)
            }
        }
    }
