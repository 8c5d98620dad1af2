/*
 * Posts a one-time "recall" notification from a WorkManager background job, gated by the shared
 * PelraTroHelper singleton whose state, badge counters and pending flag this worker reads and
 * updates. The helper's state is checked and moved off 4 before anything else, so the body runs at
 * most once per time something sets state back to 4. Inside, it builds a tap intent to
 * PelraTroGuideActivity, a notification channel on Android 8+, and three RemoteViews layouts
 * filled with locale-specific strings. Then it posts the notification, bumps badge counters and
 * logs the event.
 */
package com.lorvizo.bases.global.pelratro

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.detail.GalleryUtils
import app.global.MainApplication
import app.helper.AppHelper
import app.pelratro.PelraTroHelper
import veldaren.calculatorvault.photovault.hider.R
import device.DeviceInfo
import locale.LocaleHelper
import java.util.Locale

class PelraTroWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val helper = PelraTroHelper.InstanceHolder.INSTANCE

        // Any state other than 4 means there is nothing to do; returning success instead of retry
        // keeps WorkManager from rescheduling the job.
        if (helper.state != 4) {
            return Result.success()
        }
        // State leaves 4 before the try block, so a later run returns early even if this run posts
        // nothing or throws.
        helper.state = 1

        try {
            val getCtx1 = MainApplication.context
            // With notifications disabled nothing is built or posted, and the job still reports
            // success.
            if (NotificationManagerCompat.from(getCtx1).areNotificationsEnabled()) {

                val getCtx2 = MainApplication.context
                val intent = Intent(getCtx2, PelraTroGuideActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot, so each
                // run replaces the previous tap intent instead of adding another.
                val pendingIntent = PendingIntent.getActivity(
                    MainApplication.context,
                    0, intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

                val notificationManager = NotificationManagerCompat.from(getCtx2)
                val notificationBuilder: NotificationCompat.Builder
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    // Creating a channel whose id already exists does not duplicate it, so calling
                    // this on every run is harmless.
                    val notificationChannel = NotificationChannel(
                        "USER_RECALL_NOTIFICATION_ID",
                        "USER_RECALL_NOTIFICATION_NAME",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                    notificationChannel.setShowBadge(true)
                    // Bubble permission only exists on the channel API from Android 10.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        notificationChannel.setAllowBubbles(true)
                    }
                    notificationChannel.enableVibration(true)

                    notificationManager.createNotificationChannel(notificationChannel)

                    notificationBuilder = NotificationCompat.Builder(
                        getCtx2,
                        "USER_RECALL_NOTIFICATION_ID"
                    )
                } else {
                    // Below Android 8 channels do not exist, so the builder is created without a
                    // channel id.
                    notificationBuilder = NotificationCompat.Builder(getCtx2)
                }

                // context with the app's locale for the notification texts
                val localeContext: Context = try {
                    val curLocale: Locale = LocaleHelper.getSystemLocale()
                    val cfg = Configuration(getCtx2.resources.configuration)
                    cfg.setLocale(curLocale)
                    cfg.setLayoutDirection(curLocale)
                    getCtx2.createConfigurationContext(cfg)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If building the configuration context fails, strings fall back to the
                    // application's current configuration.
                    getCtx2
                }

                // create view
                val layoutRemoteView = RemoteViews(
                    getCtx2.packageName,
                    R.layout.base_layout_recall_notification_one_line
                )
                val layoutExpand = RemoteViews(
                    getCtx2.packageName,
                    R.layout.base_layout_recall_notification_expend
                )

                val layoutHead = RemoteViews(
                    getCtx2.packageName,
                    R.layout.base_layout_recall_notification_head_up
                )

                layoutRemoteView.setTextViewText(
                    R.id.readyTv,
                    localeContext.getString(R.string.gallery_detail_finish_uninstall_text2)
                )
                layoutExpand.setTextViewText(
                    R.id.readyTv,
                    localeContext.getString(R.string.gallery_detail_finish_uninstall_text2)
                )
                layoutExpand.setTextViewText(
                    R.id.installTv,
                    localeContext.getString(R.string.user_recall_notification_install)
                )
                layoutHead.setTextViewText(
                    R.id.readyTv,
                    localeContext.getString(R.string.gallery_detail_finish_uninstall_text2)
                )
                layoutHead.setTextViewText(
                    R.id.installTv,
                    localeContext.getString(R.string.user_recall_notification_install)
                )


                val contentTitle = getCtx2.getString(R.string.app_name_short)
                notificationBuilder.setSmallIcon(R.drawable.base_ic_hider_noti)

                notificationBuilder.setAutoCancel(true)
                // The cast picks the Bitmap overload of setLargeIcon, so no large icon is shown.
                notificationBuilder.setLargeIcon(null as Bitmap?)
                notificationBuilder.setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
                notificationBuilder.setNumber(1)
                notificationBuilder.setOngoing(false)
                notificationBuilder.setTicker(contentTitle)
                notificationBuilder.setContentTitle(contentTitle)
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)


                val notificationStyle: NotificationCompat.Style = NotificationCompat.DecoratedCustomViewStyle()
                notificationBuilder.setStyle(notificationStyle)
                notificationBuilder.setContentIntent(pendingIntent)
                notificationBuilder.setFullScreenIntent(null, true)

                // The one-line layout is the collapsed view and the expanded layout holds the
                // extra install text.
                notificationBuilder.setCustomContentView(layoutRemoteView)
                notificationBuilder.setCustomBigContentView(layoutExpand)

                // 强制显示head_up
                if (DeviceInfo.isDeviceEnabled()) {
                    // The head-up layout differs from the expanded one only when DeviceInfo
                    // reports the device enabled.
                    notificationBuilder.setCustomHeadsUpContentView(layoutHead)
                } else {
                    notificationBuilder.setCustomHeadsUpContentView(layoutExpand)
                }

                notificationBuilder.setGroup("USER_RECALL_NOTIFICATION_GROUP")
                val notification = notificationBuilder.build()

                // update badge
                helper.updateBadge(getCtx2)
                // The current limit is used as the notification id and stored as the badge count.
                // For example, a limit of 5 posts id 5, sets badgeCount to 5 and advances the
                // limit to 6, so the next post gets a new id instead of replacing this one.
                val badgeLimit = helper.badgeLimit

                helper.badgeLimit = badgeLimit + 1
                helper.badgeCount = badgeLimit
                notificationManager.notify(badgeLimit, notification)

                val manufacturer = Build.MANUFACTURER
                // Locale.ROOT keeps the manufacturer match independent of the device language.
                if ("vivo" == manufacturer.lowercase(Locale.ROOT)) {
                    helper.sendVivoBadge(getCtx2, 1)
                } else if ("samsung" == manufacturer.lowercase(Locale.ROOT)) {
                    helper.sendSamsungBadge(getCtx2, 1)
                }

                // These flags change only after notify and the badge calls have returned without
                // throwing.
                AppHelper.putBoolean("PelraTroHelper", false)
                helper.statePending = true

                GalleryUtils.logAction("notify_new", "notify_new_show")
            }

        } catch (ex: Exception) {
        }
        // Exceptions in the block above are swallowed, so the worker reports success on every path
        // and WorkManager never retries it.
        return Result.success()
    }
}
