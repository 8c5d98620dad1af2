package app.ads.bridge

import vn.ApiService
import vn.ApiServiceProvider

/**
 * Receiver for interstitial ad events.
 *
 * The active receiver is held in [listener].
 */
interface InterstitialAdListener {
    companion object {
        /**
         * Holds a single receiver. Assigning replaces the previous one, and null leaves events
         * unhandled.
         */
        var listener: InterstitialAdListener? = null

        val service: ApiService<Any> by lazy { ApiServiceProvider() }
    }
}
