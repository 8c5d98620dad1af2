/*
 * Wraps the Play in-app update manager. checkForUpdate fetches AppUpdateInfo through a task whose
 * outcomes reach an UpgradeCallback through separate handler objects. startUpdate later uses the
 * cached appUpdateInfo and the launcher to start a flexible or immediate flow. Progress and flow
 * results come back through the shared statusListener. appUpdateInfo must be set before
 * startUpdate, and startUpdate clears it once a flow starts.
 */
package app.dispatch2;

import android.content.Context;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import common.PinyinHelper;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import app.crash.PairedTask;
import config.AppComponents;
import com.google.android.gms.tasks.Task;

public class UpgradeManager2
{
    public upgrade.UpdateRequest updateHelper;
    /**
     * Cached result of the last check. While it is null, isDownloaded and isUpdateAvailable return
     * false and getAvailableVersionCode returns 0.
     */
    public AppUpdateInfo appUpdateInfo;
    /**
     * Created lazily from the first Context given to checkForUpdate and reused after that. While
     * it is null, startUpdate returns 2 and completeUpdate does nothing.
     */
    public AppUpdateManager appUpdateManager;
    public upgrade.UpgradeStatusListener statusListener;
    public InstallStateUpdatedListener installStateListener;
    /**
     * Each flag holds the last return of startUpdateFlowForResult for its type, which may be
     * false.
     */
    public boolean immediateStarted;
    public boolean flexibleStarted;
    public boolean upgradeRequested;
    public boolean checkPending;
    public ActivityResultLauncher<IntentSenderRequest> launcher;

    public UpgradeManager2() {
        immediateStarted = false;
        flexibleStarted = false;
        upgradeRequested = false;
        checkPending = false;
    }

    public boolean isDownloaded() {
        return appUpdateInfo != null && PinyinHelper.isDownloaded(appUpdateInfo);
    }

    public boolean isUpdateAvailable() {
        return appUpdateInfo != null && PinyinHelper.isUpdateAvailable(appUpdateInfo);
    }

    /**
     * Errors thrown while creating the manager or registering listeners are caught and reported as
     * a null result, so the callback still gets a value.
     */
    public void checkForUpdate(final Context context, final UpgradeCallback upgradeCallback) {
        try {
            log("checkUpdate");
            if (appUpdateManager == null) {
                appUpdateManager = AppUpdateManagerFactory.create(context);
            }
            // Success logs and passes the info, cancel passes null, and completion only logs.
            final Task task = appUpdateManager.getAppUpdateInfo();
            task.addOnSuccessListener(new UpdateResultHandler(this, upgradeCallback, 0));
            task.addOnFailureListener(new PairedTask(this, upgradeCallback, 1));
            task.addOnCanceledListener(new UpdateCallbacks(this, upgradeCallback, 0));
            task.addOnCompleteListener(new UpdateCompleteListener(this));
        }
        catch (Throwable t) {
            t.printStackTrace();
            upgradeCallback.onResult(null);
        }
    }

    public void checkForUpdateAsync(final Context context, final callback.ValueCallback updateListener) {
        final Context applicationContext = context.getApplicationContext();
        upgradeRequested = true;
        // The application context is what reaches checkForUpdate. upgradeRequested stays true
        // afterwards, since nothing shown here resets it.
        checkForUpdate(applicationContext, new DeferredAction(this, updateListener, 0));
    }

    public int getAvailableVersionCode() {
        return (this.appUpdateInfo == null) ? 0 : this.appUpdateInfo.availableVersionCode();
    }

    /**
     * Acts only if a manager exists; errors from completeUpdate are printed, not thrown.
     */
    public void completeUpdate() {
        try {
            if (this.appUpdateManager != null) {
                this.appUpdateManager.completeUpdate();
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public final void log(final String s) {
        if (AppComponents.getInstance().isDebug) {
            Log.e("UpgradeManger", s);
        }
    }

    // Returns 0 when the flow started, 1 without update info, 2 when not set up,
    // 3 while downloading or once downloaded, -1 otherwise
    public int startUpdate(final boolean b) {
        try {
            this.log("startUpgrade :" + (b ? "flexible" : "immediate"));
            // The checks run in this order, so missing info wins over missing setup: with no info
            // and no launcher the result is 1, not 2.
            if (this.appUpdateInfo == null) {
                return 1;
            }
            if (this.appUpdateManager == null || this.launcher == null) {
                return 2;
            }
            if (this.appUpdateInfo.installStatus() == 2) {
                return 3;
            }
            // A downloaded update is installed through completeUpdate instead of a new flow, and
            // the call still returns 3.
            if (this.appUpdateInfo.installStatus() == 11) {
                this.completeUpdate();
                return 3;
            }
            // With no available update, or when the requested type is not allowed, control falls
            // through to -1.
            if (PinyinHelper.isUpdateAvailable(this.appUpdateInfo)) {
                if (b) {
                    if (this.appUpdateInfo.isUpdateTypeAllowed(0)) {
                        // Once a flow starts the cached info is cleared, so a second call returns
                        // 1 until a new check stores fresh info.
                        final boolean flexibleStarted = this.appUpdateManager.startUpdateFlowForResult(this.appUpdateInfo, this.launcher, AppUpdateOptions.newBuilder(0).build());
                        this.flexibleStarted = flexibleStarted;
                        if (flexibleStarted) {
                            this.appUpdateInfo = null;
                        }
                        return flexibleStarted ? 0 : -1;
                    }
                    this.log("flexible upgrade not allowed !");
                }
                else {
                    if (this.appUpdateInfo.isUpdateTypeAllowed(1)) {
                        final boolean immediateStarted = this.appUpdateManager.startUpdateFlowForResult(this.appUpdateInfo, this.launcher, AppUpdateOptions.newBuilder(1).build());
                        this.immediateStarted = immediateStarted;
                        if (immediateStarted) {
                            this.appUpdateInfo = null;
                        }
                        return immediateStarted ? 0 : -1;
                    }
                    this.log("immediate upgrade not allowed !");
                }
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
        return -1;
    }

    /**
     * Result of the Play update flow the launcher started (UpgradeManager.attach): 4 when the user
     * canceled it, 5 when it ended otherwise without success: the status listener hears onCanceled
     * or onFailed.
     */
    public void dispatchEvent(final int event) {
        this.log("update flow result = " + event);
        final upgrade.UpgradeStatusListener listener = this.statusListener;
        if (listener == null) {
            return;
        }
        // Other event values are only logged.
        if (event == 4) {
            listener.onCanceled();
        }
        else if (event == 5) {
            listener.onFailed();
        }
    }

    public interface UpgradeCallback
    {
        void onResult(final AppUpdateInfo info);
    }
}
