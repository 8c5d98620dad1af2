/*
 * Shows a fixed toast when a sheet closes: delayed for reason 64, immediately for any other
 * reason, and not at all for reason 32.
 */
package com.lorvizo.gallery.folderdetail;

import ui.sheet.AdCloseCallback;
import hider.toast.ToastUtils;

public class FolderDetailToastCallback implements AdCloseCallback {

    public FolderDetailToastCallback(androidx.lifecycle.Observer<?> observer) {

    }

    @Override
    public void onClosed(int reason) {
        if (32 == reason) return;
        if (64 == reason) {
            ToastUtils.showDelayedToastById(2131755169);
        } else {
            ToastUtils.showToastById(2131755169);
        }
    }
}
