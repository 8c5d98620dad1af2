/*
 * Abstract base that wires Play in-app updates into a ComponentActivity. attach() stores the
 * activity, lazily creates the subclass's UpgradeManager2, and gives it an AppUpdateManager, an
 * intent-sender result launcher, an install-state listener, a status listener that forwards to the
 * abstract hooks and a bridge, then calls startUpdateCheck(). Because it calls
 * registerForActivityResult, attach() has to run before the activity reaches STARTED. Download
 * results return through onUpdateDownloaded, which schedules handleUpdateStatus on the main
 * handler. unregisterListener() clears pending handler work and removes the install-state
 * listener.
 */
package app.dispatch2

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import bridge.UpgradeManagerBridge
import upgrade.UpgradeStatusListener
import hider.toast.ToastUtils
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import notification.UpgradeNotification
import veldaren.calculatorvault.photovault.hider.R

abstract class UpgradeManager {
    /**
     * It stays uninitialized until attach(), so showNotification() silently does nothing before
     * then.
     */
    private lateinit var context: Context
    /**
     * Built only through getHelper(); onUpdateDownloaded reads this field directly, so
     * handleUpdateStatus receives null if no helper was ever created.
     */
    private var helper: UpgradeManager2? = null
    private var notification: UpgradeNotification? = null
    /**
     * Bound to the main looper so delayed status checks run on the UI thread; unregisterListener()
     * drops everything queued here.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    // 抽象方法，供子类实现

    abstract fun startUpdateCheck(activity: Activity)

    abstract fun onUpdateStarted()

    abstract fun setProgressVisible(visible: Boolean)

    abstract fun onUpdateCanceled()

    fun attach(activity: ComponentActivity) {
        context = activity
        with(getHelper()) {
            // An existing AppUpdateManager is kept, so a second attach() reuses it rather than
            // creating another.
            if (null == appUpdateManager) {
                appUpdateManager = AppUpdateManagerFactory.create(activity)
            }
            this.appUpdateManager = this@with.appUpdateManager
            // Result code -1 dispatches nothing; 0 (canceled) dispatches 4 and any other code
            // dispatches 5.
            launcher = activity.registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
                if (result.resultCode != -1) {
                    if (result.resultCode == 0) {
                        this.dispatchEvent(4)
                    } else {
                        this.dispatchEvent(5)
                    }
                }
            }

            // Stored on the helper so that unregisterListener() can later remove this exact
            // instance.
            val listener = InstallStateListener2(this)
            installStateListener = listener
            // A registration failure is only logged and attach() carries on with the rest of the
            // setup.
            try {
                appUpdateManager?.registerListener(listener)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        // The callbacks capture attach's activity and pass it to onUpdateDownloaded and
        // onUpdateResult; progress updates are ignored.
        getHelper().statusListener = object : UpgradeStatusListener {
            override fun onStart() {
                onUpdateStarted()
            }

            override fun onCanceled() = onUpdateCanceled()

            override fun onProgress(progress: Int) {}

    override fun onDownloaded()
    {
        onUpdateDownloaded(activity)
    }

    override fun onFailed()
    {
        onUpdateResult(activity, false)
    }
}

getHelper().updateHelper = UpgradeManagerBridge(this)

// Runs last, after the launcher, both listeners and the bridge are in place.
startUpdateCheck(activity)
    }

    /**
     * Created on first use and kept.
     */
    fun getNotification(): UpgradeNotification {
        if (notification == null) {
            notification = UpgradeNotification()
        }
        return notification!!
    }

    /**
     * Calls createHelper() only on the first call and returns that same instance afterwards.
     */
    fun getHelper(): UpgradeManager2 {
        if (helper == null) {
            helper = createHelper()
        }
        return helper!!
    }

    abstract fun createHelper(): UpgradeManager2 // 子类实现

    open fun showNotification(upgradeNotification: UpgradeNotification) {
        if (this::context.isInitialized) {
            upgradeNotification.show(context)
        }
    }

    open fun onUpdateResult(activity: Activity, success: Boolean) {
        if (!success) {
            val message = activity.getString(R.string.already_latest_version)
            ToastUtils.showToast(message)
        }
    }

    open fun onUpdateDownloaded(activity: Activity) {
        // The 200 ms delay applies before the status check; the helper field is read when the
        // runnable runs, not when it is posted.
        mainHandler.postDelayed(
            { handleUpdateStatus(activity, helper) }, 200
        )
    }

    open fun handleUpdateStatus(activity: Activity, updateHelper: UpgradeManager2?) {
        if (updateHelper != null) {
            // Status 1 starts another async check with EventDispatcher(helper, 0), status 3 shows
            // the already-latest toast, and any other status does nothing.
            val updateStatus = updateHelper.startUpdate(updateHelper.checkPending)
            if (updateStatus == 1) {
                updateHelper.checkForUpdateAsync(
                    activity, EventDispatcher(updateHelper, 0)
                )
            } else if (updateStatus == 3) {
                val message = activity.getString(R.string.already_latest_version)
                ToastUtils.showToast(message)
            }
        }
    }

    open fun unregisterListener() {
        // Removing every callback with a null token also cancels a pending delayed
        // handleUpdateStatus.
        mainHandler.removeCallbacksAndMessages(null)
        // Nothing happens if no helper was created or no listener was stored.
        helper?.let {
            it.installStateListener?.let { listener ->
                try {
                    it.appUpdateManager?.unregisterListener(listener)
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        }
    }
}
