/*
 * Reacts to an action chosen in an ad-close sheet on the private folder detail screen. Action 32
 * does nothing. Any other action shows a delayed toast and opens the cloud dialog.
 */
package app.folderdetail;

import app.cloud2.CloudBackupHelper;
import app.detail.GalleryUtils;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.gallery.folderdetail.PrivateFolderDetailActivity;

import hider.toast.ToastUtils;

import ui.sheet.AdCloseCallback;

public class FolderActionListener implements AdCloseCallback {
    public final PrivateFolderDetailActivity activity;

    public FolderActionListener(PrivateFolderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionSelected(int actionType) {
        if (actionType == 32) {
            return;
        }
        ToastUtils.showDelayedToastById(R.string.vault_cloud_opening_cloud);
        // The cloud login opens only when the dialog callback's third argument is true.
        CloudBackupHelper.showCloudDialog(activity.thisActivity(), (v, position, t1) -> {
            if (t1) {
                GalleryUtils.openCloudLogin(activity.thisActivity());
            }
        });
    }
}
