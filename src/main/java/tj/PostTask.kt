package tj

import app.ads.bridge.AdLoader
import io.flutter.plugin.common.BasicMessageChannel
import app.crash.NoOpCallback

/**
 * Posted by AdLoader.dispatch to the main looper: delivers [data] to the Dart receiver named
 * [callback], over the loader's messenger, without waiting for an answer. [kind] tells which
 * dispatch made it (AdLoader passes 1).
 */
class PostTask(val loader: AdLoader, val callback: String, val data: String, val kind: Int) : Runnable {
    override fun run() {
        BasicMessageChannel(loader.client, callback, AdLoader.service).send(data, NoOpCallback.INSTANCE)
    }
}
