/*
 * Reacts to a closed sheet by showing a toast and then a cloud backup dialog that can open cloud
 * login. Reason 32 does nothing at all. Reason 64 shows the toast delayed, and any other reason
 * shows it at once.
 */
package com.lorvizo.gallery.folderdetail;

import android.view.View;

import app.cloud2.CloudBackupHelper;
import app.dialog.DialogClickListener;
import app.detail.GalleryUtils;
import ui.sheet.AdCloseCallback;
import hider.toast.ToastUtils;

public class FolderDetailDialogCallback implements AdCloseCallback {

    public final UnhiddenFileObserver owner;

    public FolderDetailDialogCallback(UnhiddenFileObserver observer) {
        this.owner = observer;
    }

    @Override
    public void onClosed(int reason) {
        if (32 == reason) return;
        if (64 == reason) {
            ToastUtils.showDelayedToastById(2131755910);
        } else {
            ToastUtils.showToastById(2131755910);
        }
        // Both the dialog and the login use the owner's activity. Login opens only when the dialog
        // reports isOK.
        CloudBackupHelper.showCloudDialog(owner.activity.thisActivity(), new DialogClickListener() {
            @Override
            public void dialogClick(View view, int requestCode, boolean isOK) {
                if (isOK) {
                    GalleryUtils.openCloudLogin(owner.activity.thisActivity());
                }
            }
        });
    }
}
