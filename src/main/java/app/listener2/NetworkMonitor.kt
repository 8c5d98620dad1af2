package app.listener2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

/**
 * Connectivity watch for the cloud backup. CloudDriveManager registers the receiver and sets the
 * tracker; changes arriving within a second are folded into one type 1 status on the tracker.
 */
class NetworkMonitor {
    var tracker: ProgressTracker? = null
    var receiver: BroadcastReceiver? = null
    val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == MSG_NETWORK_CHANGED) {
            tracker?.post(BackupStatus(1))
        }
        true
    }

    class NetworkReceiver(private val handler: Handler) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            handler.removeMessages(MSG_NETWORK_CHANGED)
            handler.sendEmptyMessageDelayed(MSG_NETWORK_CHANGED, 1000L)
        }
    }

    companion object {
        const val MSG_NETWORK_CHANGED = 1
    }
}
