package callback;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import app.detail.GalleryUtils;
import app.dispatch2.UpgradeManager2;

/**
 * Answer of the update check started from the "update downloaded" notification
 * (NotificationActivity, kind 1): when the downloaded update is still pending, the tap is logged
 * and the update is installed.
 */
public final class DialogActionListener implements UpgradeManager2.UpgradeCallback {
    public final UpgradeManager2 owner;
    public final int kind;

    public DialogActionListener(UpgradeManager2 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onResult(AppUpdateInfo info) {
        owner.appUpdateInfo = info;
        if (owner.isDownloaded()) {
            GalleryUtils.logAction("update", "general_update_download_install");
            // completeUpdate: installs the downloaded update and restarts the app.
            owner.completeUpdate();
        }
    }
}
