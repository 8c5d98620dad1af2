/*
 * Posts the update notification each time show is called: it registers the channel on Android 8
 * and later, builds the tap intent, and notifies under one fixed id, so a repeat call replaces the
 * earlier notification instead of stacking another.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dordanix.core.activity.NotificationActivity;

import veldaren.calculatorvault.photovault.hider.R;

/**
 * "Update downloaded" notification of a flexible Play update. Tapping it opens
 * NotificationActivity with es_ia=install, which completes the update.
 */
public class UpgradeNotification {
    public static final String CHANNEL_ID = "app_upgrade";
    /**
     * Serves as both the notification id and the pending intent's request code.
     */
    public static final int NOTIFICATION_ID = 0x5550;

    public void show(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a notification service nothing is shown and no error reaches the caller.
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.upgrade_notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, NotificationActivity.class);
        intent.putExtra("es_ia", "install");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // UPDATE_CURRENT lets a pending intent that already exists for this request code take the
        // new extras; IMMUTABLE is added from Android 6, where the flag exists.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, flags);
        // Auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_noti)
                .setContentTitle(context.getString(R.string.upgrade_notification_title))
                .setContentText(context.getString(R.string.upgrade_notification_text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
