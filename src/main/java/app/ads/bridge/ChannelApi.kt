package app.ads.bridge

import io.flutter.plugin.common.MessageCodec as ApiService
import io.flutter.plugin.common.StandardMessageCodec as ApiServiceProvider

/**
 * Calls handled by the host: reading stored values, logging events,
 * checking and showing ads, storing values and notifying result callbacks.
 */
abstract interface ChannelApi {
    /**
     * The contract allows null, although FlutterBridge's implementation always returns a string,
     * empty on failure.
     */
    abstract fun handleCall(name: String): String?
    abstract fun logEvent(json: String)
    abstract fun isAdReady(name: String): Boolean
    abstract fun putValue(key: String, value: String)
    abstract fun notifyCallback(name: String, result: String)
    /**
     * Expected to be a no-op when the host is not ready, as in FlutterBridge.
     */
    abstract fun showAd(name: String)
    companion object {
        val service: ApiService<Any> by lazy { ApiServiceProvider() }
    }
}
