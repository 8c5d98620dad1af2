/*
 * Schedules a delayed recall worker through WorkManager when the app goes to the background. When
 * the app returns to the foreground, it cancels that work and refreshes the launcher badge. The
 * helper registers itself with AppStateManager, whose visibility callbacks drive updateRecall.
 * Scheduling is gated by canRecall, which checks a local switch, badge support, a HiderConfig
 * flag, and either a debug preference or a remote AdConfig value. The state field stops a second
 * background event from enqueueing again, and recallPending is a one-shot flag cleared at the end
 * of every updateRecall call.
 */
package app.pelratro

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.adconfig.AdConfig
import app.assets.DiagnosticsHelper
import app.badge.BadgeCounter
import app.global.AppStateManager
import app.global.AppVisibilityListener
import app.global.MainApplication
import app.helper.AppHelper
import app.hider.HiderConfig
import com.lorvizo.bases.global.pelratro.PelraTroWorker
import com.lorvizo.bases.utils.task.SmartAsyncTask
import java.util.Locale
import java.util.concurrent.TimeUnit

class PelraTroHelper : AppVisibilityListener {

    /**
     * Volatile so writes are seen across threads. It holds a State constant: ENABLED after
     * scheduleRecall, DISABLED after a successful cancel.
     */
    @Volatile
    var state = State.DISABLED
    /**
     * True only when register actually added this listener; a second register call finds it
     * present and sets this to false.
     */
    @JvmField var registered = false
    private var recallPending = false
    /**
     * Count passed to BadgeCounter.update when the app returns to the foreground.
     */
    var badgeCount: Int = 100

    /**
     * The single shared instance is created when this holder is first accessed.
     */
    object InstanceHolder {
        @JvmField val INSTANCE = PelraTroHelper()
    }

    var badgeLimit = 100

    /**
     * recallPending under the name PelraTroWorker sets once the recall notification is posted.
     */
    var statePending: Boolean
        get() = recallPending
        set(value) {
            recallPending = value
        }

    /**
     * Every check must pass in order. In debug mode the answer comes from the local user_recall
     * preference; otherwise recall stays on unless the remote user_recall_enable value differs
     * from "1", which is also its default.
     */
    fun canRecall(): Boolean {
        val context = MainApplication.appContext
        if (!AppHelper.getBoolean("PelraTroHelper", true)) {
            return false
        }
        if (!BadgeCounter(context).isEnabled()) {
            return false
        }
        if (!HiderConfig.isNewUserEnterHome()) {
            return false
        }

        return if (DiagnosticsHelper.isDebugMode()) {
            AppHelper.getBoolean("user_recall", true)
        } else {
            "1" == AdConfig.getConfigString(context, "user_recall_enable", "1")
        }
    }

    /**
     * 注册状态监听
     */
    fun register() {
        val manager = AppStateManager.instance
        registered = if (!manager.listeners.contains(this)) manager.listeners.add(this) else false
    }

    override fun onForeground() {
        updateRecall(false)
    }

    override fun onBackground() {
        updateRecall(true)
    }

    override fun onAllActivitiesClosed() {
    }

    /**
     * entered is true on background and false on foreground. Background schedules work only when
     * recall is allowed and nothing is enqueued yet.
     */
    private fun updateRecall(entered: Boolean) {
        if (entered) {
            if (canRecall() && state == State.DISABLED) {
                try {
                    scheduleRecall()
                } catch (e: Exception) {
                    // Ignored
                }
            }
        } else {
            // recallPending forces the cleanup even when canRecall now returns false.
            if (canRecall() || recallPending) {
                try {
                    WorkManager.getInstance(MainApplication.appContext).cancelUniqueWork(RECALL_TAG)
                    // Reached only if the cancel did not throw, so state stays ENABLED when
                    // cancelling fails.
                    state = State.DISABLED
                } catch (e: Exception) {
                    // Ignored
                }

                SmartAsyncTask.create().postDelayed(100) {
                    updateBadge(MainApplication.appContext)
                }
            }
        }

        // Clear temp flag
        recallPending = false
    }

    private fun scheduleRecall() {
        val context = MainApplication.appContext
        val isDebug = DiagnosticsHelper.isDebugMode()
        // If the remote string is not numeric, for example "abc", the delay falls back to
        // NOTIFY_TIME, 30000 ms.
        val delay = if (isDebug) {
            AppHelper.getInt("user_recall_delay", NOTIFY_TIME).toLong()
        } else {
            val configValue = AdConfig.getConfigString(context, "user_recall_delay_notify", NOTIFY_TIME.toString())
            var delayMilliseconds = NOTIFY_TIME
            try {
                delayMilliseconds = configValue.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            delayMilliseconds.toLong()
        }

        val request = OneTimeWorkRequest.Builder(PelraTroWorker::class.java)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .build()

        WorkManager.getInstance(context).apply {
            // Cancelling first lets the new request replace any earlier one under RECALL_TAG,
            // since KEEP would otherwise keep an unfinished request.
            cancelUniqueWork(RECALL_TAG)
            enqueueUniqueWork(RECALL_TAG, ExistingWorkPolicy.KEEP, request)
            val workInfoLiveData = getWorkInfoByIdLiveData(request.id)
            // With no lifecycle owner, the observer removes itself once the work finishes or its
            // info is null, so it does not stay registered.
            workInfoLiveData.observeForever(object : Observer<WorkInfo?> {
                override fun onChanged(value: WorkInfo?) {
                    if (value == null || value.state.isFinished) {
                        workInfoLiveData.removeObserver(this)
                    }
                }
            })
        }
        state = State.ENABLED
        System.currentTimeMillis()
    }

    fun updateBadge(context: Context) {
        try {
            val badgeCounter = BadgeCounter(context)
            badgeCounter.update(badgeCount)
            // The manufacturer is lowercased with Locale.ROOT so the match does not depend on the
            // device locale. vivo and samsung launchers also receive a broadcast with count 0.
            if ("vivo" == Build.MANUFACTURER.lowercase(Locale.ROOT)) {
                sendVivoBadge(context, 0)
            } else if ("samsung" == Build.MANUFACTURER.lowercase(Locale.ROOT)) {
                sendSamsungBadge(context, 0)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun sendVivoBadge(context: Context, badgeNumber: Int) {
        try {
            // A missing launch intent makes the chain null, TextUtils.isEmpty returns true, and
            // nothing is sent.
            val launcherClassName = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className
            if (TextUtils.isEmpty(launcherClassName)) return
            val intent = Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM")
            intent.putExtra("packageName", context.packageName)
            intent.putExtra("className", launcherClassName)
            intent.putExtra("notificationNum", badgeNumber)
            context.sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendSamsungBadge(context: Context, badgeNumber: Int) {
        try {
            val launcherClassName = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className
            // Same guard as the vivo path: without a launcher class name no broadcast is sent.
            if (TextUtils.isEmpty(launcherClassName)) return

            val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
            intent.putExtra("badge_count_package_name", context.packageName)
            intent.putExtra("badge_count_class_name", launcherClassName)
            intent.putExtra("badge_count", badgeNumber)
            context.sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Int values stored in state; only equality with DISABLED is checked.
     */
    object State {
        const val ENABLED = 4
        const val DISABLED = 1
    }

    companion object {
        /**
         * Same string as the preference key read first in canRecall.
         */
        private const val RECALL_TAG = "PelraTroHelper"
        /**
         * Default recall delay in milliseconds, applied with TimeUnit.MILLISECONDS.
         */
        private const val NOTIFY_TIME = 30000
    }

}
