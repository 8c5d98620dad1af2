/*
 * On each broadcast, checks connectivity. When connected, it schedules the shared notifier on the
 * main thread after 500 ms.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import net.ixrino.NetworkUtils;

public class NetworkStateReceiver extends BroadcastReceiver {

    public Handler mainHandler;

    public NetworkStateReceiver() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkUtils.isNetworkConnected(context)) {
            this.mainHandler.postDelayed(NetworkStateNotifier.INSTANCE, 500);
        } else {
            // Passing null clears every pending callback on this handler, including a notifier
            // post not yet run.
            this.mainHandler.removeCallbacksAndMessages(null);
        }
    }
}
