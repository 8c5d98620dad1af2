package app.ads.bridge

/**
 * Sends a message to the Dart side of the Flutter module (AdManager.preloadAd tells it which ad
 * slot to load or resume). Set as FlutterBridge.messenger by whoever attaches the engine.
 */
fun interface DartMessenger {
    fun sendMsgToDart(message: String)
}
