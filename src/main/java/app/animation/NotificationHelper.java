/*
 * Builds the ongoing notification for the lock_alarm_channel channel and creates that channel.
 * buildNotification picks an icon bitmap and label text from AppIconManager's current icon label,
 * places them in a small RemoteViews layout chosen by API level, and tints it for night mode. On
 * API 26 and later createChannel must have run first for the notification to show, since both use
 * the same channel id.
 */
package app.animation;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import veldaren.calculatorvault.photovault.hider.R;

import app.common.AppIconManager;
import app.global.MainApplication;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationCompat;

public class NotificationHelper {
    public static NotificationHelper instance;

    public static synchronized NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();

        }
        return instance;
    }

    /**
     * Builds the ongoing, minimum-priority notification on lock_alarm_channel; a tap opens the
     * package's launcher activity. If building the custom view throws, the same flags and intent
     * are still set, without the custom view and with the default notification icon.
     */
    public Notification buildNotification(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(MainApplication.label);
        PendingIntent pendingIntent;
        // From API 31 (S) a PendingIntent must declare its mutability, so FLAG_MUTABLE is passed
        // there, while older versions use FLAG_UPDATE_CURRENT. Request code 0 with the same intent
        // makes repeated calls refer to the same PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(MainApplication.appContext, 0, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(MainApplication.appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "lock_alarm_channel");
        try {
            String fakeIconValue = AppIconManager.getInstance().getFakeIconLabel();
            int iconId = R.mipmap.ic_launcher_noti;
            // The labels calculator2, calculator3, browser1, browser2 and browser3 each map to
            // their own bitmap. Any other label, including null, keeps ic_launcher_noti.
            if (TextUtils.equals(fakeIconValue, "calculator2")) {
                iconId = R.mipmap.ic_calculator_b_noti;
            } else if (TextUtils.equals(fakeIconValue, "calculator3")) {
                iconId = R.mipmap.ic_calculator_g_noti;
            } else if (TextUtils.equals(fakeIconValue, "browser1")) {
                iconId = R.mipmap.ic_browser_o_noti;
            } else if (TextUtils.equals(fakeIconValue, "browser2")) {
                iconId = R.mipmap.ic_browser_b_noti;
            } else if (TextUtils.equals(fakeIconValue, "browser3")) {
                iconId = R.mipmap.ic_browser_g_noti;
            }
            Bitmap bitmap = BitmapFactory.decodeResource(MainApplication.appContext.getResources(), iconId);
            // API 31 and later get the _s variant of the layout.
            int layoutId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? R.layout.lock_view_notification_mini_s : R.layout.lock_view_notification_mini;
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);

            AppIconManager appIconManager = AppIconManager.getInstance();
            String fakeIconValue2 = appIconManager.getFakeIconLabel();
            String appName;
            // Labels starting with calculator or browser fill a string resource with the
            // lowercased app label from AppIconManager. Every other label uses a fixed string
            // resource. A null label throws here and ends in the catch branch.
            if (fakeIconValue2.startsWith("calculator") || fakeIconValue2.startsWith("browser")) {
                appName = context.getResources().getString(2131755735, appIconManager.getAppLabel(context).toLowerCase());
            } else {
                appName = context.getResources().getString(2131755628);
            }

            // Night mode is read from the night bits of the current uiMode.
            boolean isDarkMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            remoteViews.setTextViewText(R.id.app_content, appName);
            remoteViews.setTextColor(R.id.app_content, isDarkMode ? Color.WHITE : context.getColor(R.color.black_a70));
            // Below S the layout also gets the chosen bitmap and a background: primary_color in
            // dark mode, white otherwise. The S layout only receives the text and its colour.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                remoteViews.setImageViewBitmap(R.id.notification_mini_icon, bitmap);
                remoteViews.setInt(R.id.notification_layout, "setBackgroundColor", isDarkMode ? context.getColor(R.color.primary_color) : Color.WHITE);
            }

            int notiIcon = AppIconManager.getInstance().getNotificationIcon();


            // The small icon comes from AppIconManager, not from the bitmap picked above.
            builder.setSmallIcon(notiIcon);

            builder.setCustomContentView(remoteViews);
            builder.setAutoCancel(false);
            builder.setPriority(NotificationCompat.PRIORITY_MIN);
            builder.setContentIntent(pendingIntent);
            builder.setOngoing(true);

            return builder.build();
        } catch (Exception e) {
            builder.setSmallIcon(R.mipmap.ic_notification_default);
            builder.setAutoCancel(false);
            builder.setPriority(NotificationCompat.PRIORITY_MIN);
            builder.setContentIntent(pendingIntent);
            builder.setOngoing(true);

            return builder.build();
        }
    }

    /**
     * Runs only on API 26 and later, where channels exist. The channel has low importance with
     * sound, badge, lights and vibration turned off, and any failure is ignored.
     */
    public void createChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // The channel name is the app_name string resource.
                NotificationChannel channel = new NotificationChannel("lock_alarm_channel", context.getResources().getString(veldaren.calculatorvault.photovault.hider.R.string.app_name), NotificationManager.IMPORTANCE_LOW);
                channel.setSound(null, null);
                channel.setShowBadge(false);
                channel.enableLights(false);
                channel.enableVibration(false);
                NotificationManagerCompat.from(context).createNotificationChannel(channel);
            } catch (Exception unused) {
            }
        }
    }
}
