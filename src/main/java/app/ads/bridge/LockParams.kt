package app.ads.bridge

/**
 * Posted by AdLoader.loadAdOnMainThread when called off the main thread: repeats the same call
 * on the main looper.
 */
class LockParams(
    val loader: AdLoader,
    val adUnitId: String,
    val showOnCreate: Boolean,
    val onResult: () -> Unit
) : Runnable {
    override fun run() {
        loader.loadAdOnMainThread(adUnitId, showOnCreate, onResult)
    }
}
