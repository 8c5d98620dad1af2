package app.ads.bridge

import io.flutter.plugin.common.StandardMessageCodec as ApiServiceProvider

/**
 * Callbacks for card ad events (e.g. hide the card when the ad fails).
 *
 * The active receiver is held in [Registry.listener].
 */
interface CardAdListener {
    fun hideCardViewWhenFailed()
    fun showCardAd()

    object Registry {
        // Holds a single receiver. Assigning replaces the previous one, and null leaves card
        // events unhandled.
        @JvmField
        var listener: CardAdListener? = null

        private val service by lazy { ApiServiceProvider() }
    }
}
