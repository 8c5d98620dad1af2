/*
 * Dialog callbacks for the settings-page upgrade dialog. They record the chosen version type under
 * "actionSetUpgrade", log events with a "_set" suffix and mirror the dialog's visibility into the
 * checker's showManualUpdateDialog. Unlike the home dialog callbacks, they never change the
 * upgrade item's visibility.
 */
package app.update2;

import app.helper.AppHelper;

import app.detail.GalleryUtils;

import app.upgradedialog.DialogListener;

import app.upgradedialog.UpgradeDialogEvent;

public class SetUpgradeListener implements DialogListener {

    public final SetUpgradeChecker checker;

    public SetUpgradeListener(SetUpgradeChecker obj) {
        super();
        this.checker = obj;
    }

    @Override
    public void onCancel(UpgradeDialogEvent upgradeDialogEvent) {
        AppHelper.putString("actionSetUpgrade", "");
    }

    @Override
    public void onUpdate(UpgradeDialogEvent upgradeDialogEvent) {
        // Clearing the home action means reportOkResult, which checks the home action first,
        // attributes the later ok event to the settings page.
        AppHelper.putString("actionHomeUpgrade", "");
        AppHelper.putString("actionSetUpgrade", upgradeDialogEvent.getVersionType());
        // Type "A" is logged as a general update, any other type as a major one.
        if ("A".equals(upgradeDialogEvent.getVersionType())) {
            GalleryUtils.logAction("update", "general_update_update_set");
        } else {
            GalleryUtils.logAction("update", "major_update_update_set");
        }
    }

    @Override
    public void onHide(UpgradeDialogEvent upgradeDialogEvent) {
        this.checker.showManualUpdateDialog = false;
    }

    @Override
    public void onShow(UpgradeDialogEvent upgradeDialogEvent) {
        this.checker.showManualUpdateDialog = true;
        if ("A".equals(upgradeDialogEvent.getVersionType())) {
            GalleryUtils.logAction("update", "general_update_show_set");
        } else {
            GalleryUtils.logAction("update", "major_update_show_set");
        }
    }

    @Override
    public void onClose(UpgradeDialogEvent upgradeDialogEvent) {
        // Close clears only the settings action and leaves any stored home action as it is.
        AppHelper.putString("actionSetUpgrade", "");
        if ("A".equals(upgradeDialogEvent.getVersionType())) {
            GalleryUtils.logAction("update", "general_update_close_set");
        } else {
            GalleryUtils.logAction("update",  "major_update_close_set");
        }
    }
}
