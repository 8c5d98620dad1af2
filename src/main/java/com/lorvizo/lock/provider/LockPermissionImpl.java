/*
 * Decides each time the home screen resumes whether a permission dialog for locked apps is pending
 * or should be shown. While a dialog is pending, the controller kept in the field survives between
 * calls, and its permission check alone settles the answer. Otherwise the settings must be marked
 * checked, the special permission granted, protect or auto-start permission available, and locked
 * apps present, loaded from the database if not yet in memory. Dismissing the dialog clears the
 * controller and posts 0 on "homeDialogDismiss".
 */
package com.lorvizo.lock.provider;

import android.app.Activity;
import android.content.DialogInterface;

import app.global.MainApplication;

import com.lorvizo.bases.router.provider.LockPermissionProvider;
import com.lorvizo.lock.ui.dialog.ApplyPermissionDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.security.PermissionManager;
import app.security.SpecialPermissionChecker;

import java.util.List;

import app.lock.LockSettings;

import app.permission.PermissionDialogController;

import app.appinfo.AppItem;
import app.dialog3.DialogFactory;
import hooks.ErrorHooks;

public class LockPermissionImpl implements LockPermissionProvider {

    /**
     * Non-null only from dialog creation until its dismissal or a passing permission check; every
     * early false return clears it.
     */
    private PermissionDialogController permissionController;

    @Override
    public boolean onHomeActivityResume(Activity activity) {
        if (permissionController != null) {
            // The activity the controller was built with is kept; the resuming one is used only if
            // that reference was cleared.
            if (permissionController.activity == null) {
                permissionController.activity = activity;
            }
            // Permissions now in place end the pending state and return false; otherwise true
            // keeps the dialog in play.
            if (permissionController.checkPermissions(activity)) {
                permissionController = null;
                return false;
            } else {
                return true;
            }
        }
        ApplyPermissionDialog dialog = null;
        LockSettings lockSettings = LockSettings.Holder.INSTANCE;
        //设置过了再操作
        if (!lockSettings.checked) {
            permissionController = null;
            return false;
        } else {
            if (!SpecialPermissionChecker.getInstance().isGranted(activity)) {
                permissionController = null;
                return false;
            }
            // Protect counts only when the permission exists and either no protect guide is needed
            // or battery optimization is not ignored. Example: permission present, guide needed
            // and optimization already ignored gives false.
            boolean hasProtect = PermissionManager.getInstance().hasProtectPermission() && (!PermissionManager.getInstance().needsProtectGuide() || !PermissionManager.getInstance().isBatteryOptimizationIgnored(MainApplication.appContext));
            boolean hasAutoStart = PermissionManager.getInstance().hasAutoStartPermission();
            if (!hasProtect && !hasAutoStart) {
                permissionController = null;
                return false;
            }
            if (permissionController == null) {
                permissionController = new PermissionDialogController(activity);
            }
            List<AppItem> items = lockSettings.lockedApps;
            // Null means the list was never loaded, so it is read from the database; an empty
            // non-null list is not reloaded and shows no dialog.
            if (items == null) {
                List<AppItem> loadedItems = lockSettings.loadDbApps();
                if (!ErrorHooks.isEmpty(loadedItems)) {
                    lockSettings.lockedApps = loadedItems;
                    dialog = DialogFactory.createPermissionDialogWithCallback(permissionController.activity, permissionController, 3);
                    permissionController.usageDialog = dialog;
                    // Clearing checked makes later resumes fail the checked test above, so the
                    // dialog is offered once until checked is set again.
                    lockSettings.checked = false;
                }
            } else if (items.size() > 0) {
                dialog = DialogFactory.createPermissionDialogWithCallback(permissionController.activity, permissionController, 3);
                permissionController.usageDialog = dialog;
                lockSettings.checked = false;
            }
            if (dialog != null) {
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        permissionController = null;
                        LiveEventBus.get("homeDialogDismiss", Integer.class).post(0);
                    }
                });
            } else {
                permissionController = null;
            }
            // True only when a dialog was created on this call; otherwise the controller has
            // already been dropped.
            return dialog != null;
        }
    }

}
