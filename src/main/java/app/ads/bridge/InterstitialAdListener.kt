package app.ads.bridge

import io.flutter.plugin.common.MessageCodec as ApiService
import io.flutter.plugin.common.StandardMessageCodec as ApiServiceProvider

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
