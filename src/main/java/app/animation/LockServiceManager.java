/*
 * Starts the app's LockService and checks whether it is running. Callers go through
 * startLockServiceWithAction, which asks isLockServiceRunning first and only sends a start intent
 * when the service is absent or a start is forced. startLockTimerAsync does the same from a
 * background task, but it messages a running service by local broadcast instead of restarting it.
 */
package app.animation;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.lorvizo.lock.serve.LockService;

import java.util.List;
import java.util.Map;

import app.helper.TaskExecutor;
import app.config2.ConfigKeys;
import app.helper.AppHelper;
import app.lock.LockSettings;
import app.security.PermissionManager;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import util.log.LogHelper;

public class LockServiceManager {
    public static LockServiceManager instance;

    public static synchronized LockServiceManager getInstance() {
        if (instance == null) {
            instance = new LockServiceManager();
        }
        return instance;
    }

    /**
     * Matches running services by LockService's class name. A missing ActivityManager or any
     * exception yields false.
     */
    public boolean isLockServiceRunning(Context context) {
        boolean isRunning = false;
        String serviceName = LockService.class.getName();
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                List<ActivityManager.RunningServiceInfo> serviceList = am.getRunningServices(Integer.MAX_VALUE);
                for (int i = 0; i < serviceList.size(); i++) {
                    if (serviceList.get(i).service.getClassName().equals(serviceName)) {
                        isRunning = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isRunning;
    }

    public void startLockService(Context context, String methodName) {
        startLockServiceWithAction(context, false, null, methodName);
    }

    /**
     * Without forceStart, an already running service makes this call do nothing. The methodName
     * value only tags the log line.
     */
    public void startLockServiceWithAction(Context context, boolean forceStart, String action, String methodName) {
        try {
            boolean isRunning = isLockServiceRunning(context);
            LogHelper.logMessage(methodName + " isLockServiceRunning:" + isRunning);
            if (!forceStart && isRunning) {
                return;
            }
            Map<String, Long> map = LockSettings.packageTimes;
            LockSettings lockSettings = LockSettings.Holder.INSTANCE;
            // Marks the settings as checked when the service had been started before but is no
            // longer running.
            if (lockSettings.lockServiceStarted && !isRunning) {
                lockSettings.checked = true;
            }

            int versionCode = AppHelper.getInt("app_version_code", 0);
            // When the stored version code is below 1212, the checked flag is cleared and 1212 is
            // saved, so later calls skip this reset.
            if (1212 > versionCode) {
                lockSettings.checked = false;
                AppHelper.putInt("app_version_code", 1212);
            }


            if (lockSettings.checked) {
                PermissionManager.getInstance().refresh();

                if (!TextUtils.isEmpty(Build.DEVICE)) {
                    Build.DEVICE.toLowerCase();
                }
            }
            if (forceStart || !isRunning) {
                Intent serviceIntent = new Intent(context, LockService.class);
                // The value 32 is Intent.FLAG_INCLUDE_STOPPED_PACKAGES.
                serviceIntent.addFlags(32);
                if (!TextUtils.isEmpty(action)) {
                    serviceIntent.setAction(action);
                }
                // From API 26 a background start must go through startForegroundService, and the
                // service then has to call startForeground shortly after.
                if (Build.VERSION.SDK_INT >= 26) {
                    ContextCompat.startForegroundService(context, serviceIntent);
                } else {
                    context.startService(serviceIntent);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on TaskExecutor, so the running-service query stays off the caller's thread. A running
     * service gets the pathKey broadcast; otherwise it is force-started with the start_timer
     * action.
     */
    public void startLockTimerAsync(final Context context) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (isLockServiceRunning(context)) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ConfigKeys.pathKey));
                    return;
                }
                startLockServiceWithAction(context, true, "start_timer", "startLockTimer");
            }
        });
    }
}
