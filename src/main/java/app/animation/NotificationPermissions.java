/*
 * On API 33 and later, asks for the POST_NOTIFICATIONS runtime permission. Once the result comes
 * back, posts NotificationHelper's notification as id 1 if notifications are now enabled. Request
 * code 1024 ties the request to its handler, and both methods do nothing below API 33.
 */
package app.animation;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import crash.CrashReporter;

public class NotificationPermissions {
    public static void requestNotificationPermission(Activity activity) {
        // 配置通知权限
        if (Build.VERSION.SDK_INT >= 33) { // 检查是否 >=API33
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            // A null manager counts as enabled, so no request is made.
            boolean isNotEnabled = notificationManager != null && !notificationManager.areNotificationsEnabled(); // 判断notificationManager是否存在，以及关闭通知权限用户行为判断

            if (isNotEnabled) {
                // 如果通知未开启，请求权限
                String[] strArr = new String[]{"android.permission.POST_NOTIFICATIONS"}; // 权限
                activity.requestPermissions(strArr, 1024);
            }
        }
    }

    /**
     * Only the request code is passed in. Whether notifications are enabled is queried afresh, so
     * a denial posts nothing.
     */
    public static void handlePermissionResult(Context context, int requestCode) {
        // 给通知注册通道
        if (Build.VERSION.SDK_INT >= 33) { // 检查是否 >=API33
            if (requestCode == 1024) {
                try {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (notificationManager.areNotificationsEnabled()) {
                        NotificationHelper notificationHelper = NotificationHelper.getInstance();
                        try {
                            // Cancels any notification with id 1 and recreates the channel before
                            // posting. Failures in this step are ignored, and posting still goes
                            // ahead.
                            NotificationManagerCompat.from(context).cancel(1);
                            NotificationHelper.getInstance().createChannel(context);
                        } catch (Exception ignored) {
                        }
                        Notification notification = notificationHelper.buildNotification(context);
                        notificationManager.notify(1, notification);
                    }
                } catch (Exception e) {
                    // Any other failure is sent to CrashReporter.
                    CrashReporter.getInstance().recordException(e);
                }
            }
        }
    }
}
