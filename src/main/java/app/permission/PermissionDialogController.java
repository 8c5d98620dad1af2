/*
 * Handles the result of two permission dialogs, one for the overlay permission and one for usage
 * access, and watches the system overlay permission. checkPermissions looks at whichever dialog is
 * showing. When that dialog reports that everything is granted, it dismisses the dialog, runs
 * follow-up work and posts a state code to stateLiveData. startWatching registers an AppOpsManager
 * listener for the overlay op. When that op changes for this package, the listener unregisters
 * itself and sets overlayGranted on the overlay dialog if it is showing.
 */
package app.permission;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import veldaren.calculatorvault.photovault.hider.R;

import app.animation.LockServiceManager;
import app.animation.NotificationPermissions;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.config2.ConfigKeys;
import app.detail.GalleryUtils;
import app.global.MainApplication;
import app.helper.AppHelper;
import app.lock.LockSettings;
import res.ResourceUtils;
import app.security.PermissionManager;
import hider.toast.ToastUtils;

import com.lorvizo.bases.router.provider.SettingProvider;
import com.lorvizo.lock.ui.dialog.ApplyPermissionDialog;

import java.util.Map;

public class PermissionDialogController {
    public Activity activity;
    /**
     * When true, a successful usage-permission pass posts 7 and then resets this flag to false, so
     * the signal fires once.
     */
    public boolean notifyOnSuccess = false;
    public ApplyPermissionDialog overlayDialog; // 悬浮窗权限弹窗
    public ApplyPermissionDialog usageDialog;
    public AppOpsManager.OnOpChangedListener opChangedListener; // 悬浮窗权限监听
    /**
     * Receives the state codes 2 and 7. This class never creates it, so the owner must assign it
     * before either of those success paths runs.
     */
    public MutableLiveData<Integer> stateLiveData;
    /**
     * When true, a granted overlay dialog posts 2. Unlike notifyOnSuccess, this flag is not reset
     * here.
     */
    public boolean pendingAfterGrant;

    public PermissionDialogController(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns false only when the usage dialog is showing and not fully granted. Every other path
     * returns true, including no dialog showing and a granted dialog in kill-guide mode. The
     * overlay outcome never affects the return value.
     */
    public boolean checkPermissions(Activity activity) {
        if (overlayDialog != null && overlayDialog.isShowing()) {
            // Pending messages are cancelled before the grant check, whether or not the check
            // passes.
            overlayDialog.cancelPendingMessages();
            if (overlayDialog.allPermissionsGranted()) {
                overlayDialog.dismiss();
                overlayDialog = null;
                NotificationPermissions.requestNotificationPermission(this.activity);
                LockServiceManager.getInstance().startLockTimerAsync(MainApplication.appContext);

                if (pendingAfterGrant) {
                    // 发送状态变化信号
                    stateLiveData.setValue(2);
                }
            }
        }

        if (usageDialog != null && usageDialog.isShowing()) {
            usageDialog.cancelPendingMessages();
            if (usageDialog.allPermissionsGranted()) {
                usageDialog.dismiss();
                Map<String, Long> map = LockSettings.packageTimes;
                LockSettings lockSettings = LockSettings.Holder.INSTANCE;
                Context context = MainApplication.appContext;
                // The settings-changed broadcast is sent before the kill-guide check, so listeners
                // hear it even when the method returns early.
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ConfigKeys.ACTION_SETTING_CHANGED));
                // The mode must be read here, because usageDialog is set to null on the next line.
                boolean flag = usageDialog.isKillGuideMode();
                usageDialog = null;
                // In kill-guide mode, everything after this point is skipped: the timing trigger,
                // the first-enter flag, the toast, the battery flag and the state code.
                if (flag) {
                    return true;
                }

                // The setting provider may be absent, so the timing call is guarded by a null
                // check.
                SettingProvider settingProvider = GalleryUtils.getSettingProvider();
                if (null != settingProvider) {
                    settingProvider.triggerTiming6(true);
                }
                // Set first enter lock flag
                updateFirstEnterFlag();
                lockSettings.setMorePermissionsApplied(true);

                ToastUtils.showToast(ResourceUtils.getString(R.string.base_permission_setting_success_and_suggest));
                PermissionManager pm = PermissionManager.getInstance();
                // Stores whether battery optimization is ignored right now, so the saved flag can
                // be false even after a successful grant.
                boolean batteryIgnored = pm.isBatteryOptimizationIgnored(activity);
                AppHelper.putBoolean("has_apply_protect_app_success", batteryIgnored);

                if (notifyOnSuccess) {
                    stateLiveData.setValue(7);
                    notifyOnSuccess = false;
                }
            } else {
                return false;
            }
        }

        return true;
    }


    /**
     * A missing value (-1) becomes 0 on the first call, and every later call writes 1. The value
     * therefore stays 1 from the second call on.
     */
    public final void updateFirstEnterFlag() {
        if (AppHelper.getInt("firstEnterLock", -1) == -1) {
            AppHelper.putInt("firstEnterLock", 0);
        } else {
            AppHelper.putInt("firstEnterLock", 1);
        }
    }

    /**
     * Registers at most one listener; calling again while a listener exists does nothing.
     */
    public void startWatching() {
        if (opChangedListener == null) {
            opChangedListener = (op, packageName) -> {
                // The watch is registered with a null package, so this check filters for this
                // app's package and the overlay op.
                if (activity.getPackageName().equals(packageName) && AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW.equals(op)) {
                    // The listener removes itself after the first matching change, so it fires at
                    // most once for each startWatching call.
                    stopWatching();
                    if (overlayDialog != null && overlayDialog.isShowing()) {
                        overlayDialog.overlayGranted = true;
                    }
                }
            };
            AppOpsManager appOpsManager = (AppOpsManager) activity.getApplicationContext().getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsManager != null) {
                appOpsManager.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, null, opChangedListener);
            }
        }
    }

    public void stopWatching() {
        // Does nothing when no listener is registered. Setting the field to null lets a later
        // startWatching register a new listener.
        if (activity != null && opChangedListener != null) {
            AppOpsManager appOpsManager = (AppOpsManager) activity.getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsManager != null && opChangedListener != null) {
                appOpsManager.stopWatchingMode(opChangedListener);
                opChangedListener = null;
            }
        }
    }
}
