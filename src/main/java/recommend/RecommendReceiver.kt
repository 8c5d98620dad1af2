/*
 * Listens for package add and remove broadcasts and, for the four recommended packages only,
 * forwards each change to a listener on the main thread after a 50 ms delay. Changes are passed on
 * only while the gallery home activity is on top and not in the background. The message's what
 * code carries the install state.
 */
package recommend

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.global.AppStateManager
import com.lorvizo.gallery.home.GalleryHomeActivity

class RecommendReceiver : BroadcastReceiver() {
    @JvmField var listener: RecommendChangeListener? = null
    var registered = false
    /**
     * A what code of 1 means installed and 2 means removed, the package name travels in obj, and
     * an empty name is dropped.
     */
    val messageHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val what = msg.obj
            if (what is String) {
                if (what.isNotEmpty())
                    listener?.onRecommendChanged(what, msg.what == 1)
            }
        }
    }

    fun notifyAppChanged(packet: String, installed: Boolean) {
        val topActivity = AppStateManager.instance!!.topActivity
        // Changes arriving while another screen is on top, or while the home is in the background,
        // are dropped, not queued.
        if (topActivity == null || topActivity !is GalleryHomeActivity || topActivity.mInBackground) {
            return
        }
        if (packet.isNotEmpty()) {
            if (("gallery.photogallery.pictures.vault.album" == packet || "filerecovery.photosrecovery.allrecovery" == packet || "ai.photo.enhancer.photoclear" == packet || "colorwidgets.ios.widget.topwidgets" == packet)) {
                val message = Message.obtain()
                message.what = if (installed) 1 else 2
                message.obj = packet
                messageHandler.sendMessageDelayed(message, 50)
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && intent != null) {
            val action = intent.action
            if (action != null) {
                val data = intent.data
                // While a change message is still pending, further package broadcasts received
                // here are ignored.
                if (data != null && !messageHandler.hasMessages(1) && !messageHandler.hasMessages(2)) {
                    // For package intents, the data URI's scheme-specific part is the package
                    // name; actions other than added or removed are ignored.
                    val packageName = data.schemeSpecificPart
                    if (Intent.ACTION_PACKAGE_ADDED == action) {
                        notifyAppChanged(packageName!!, true)
                    } else if (Intent.ACTION_PACKAGE_REMOVED == action) {
                        notifyAppChanged(packageName!!, false)
                    }
                }
            }
        }
    }
}
