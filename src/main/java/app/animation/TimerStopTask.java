/*
 * A running LockService gets the hostKey local broadcast; otherwise the manager force-starts the
 * service with the stop_timer action.
 */
package app.animation;

import android.content.Context;
import android.content.Intent;

import app.config2.ConfigKeys;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class TimerStopTask implements Runnable {
    public final LockServiceManager manager;
    public final Context context;

    public TimerStopTask(LockServiceManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }


    @Override
    public void run() {
        if (manager.isLockServiceRunning(context)) {
            LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(new Intent(ConfigKeys.hostKey));
        } else {
            // Forcing the start lets the action reach a service that was not running.
            manager.startLockServiceWithAction(context, true, "stop_timer", "stopLockTimer");
        }
    }
}
