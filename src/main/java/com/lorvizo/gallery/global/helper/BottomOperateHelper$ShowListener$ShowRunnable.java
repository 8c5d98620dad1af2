/*
 * Runs on a background thread after the progress dialog appears and dispatches on the listener's
 * operation code. Code 0 deletes the listener's items through the helper's EditModel while holding
 * that model's monitor. Code 1 unlocks them through the model's unlockHelper. Both pass the
 * encoded space password, and any other code does nothing.
 */
package com.lorvizo.gallery.global.helper;

import app.hider.HiderConfig;

import com.selvovan.basebusiness.edit.EditModel;

import java.util.List;

public class BottomOperateHelper$ShowListener$ShowRunnable implements Runnable {
    public final BottomOperateHelper$ShowListener listener;

    public BottomOperateHelper$ShowListener$ShowRunnable(BottomOperateHelper$ShowListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.operation == 0) {
            // delete (including delete files/folders)
            EditModel editModel = listener.helper.editModel;
            List items = listener.items;
            String password = HiderConfig.getEncodedSpacePassword();
            // Only the delete path locks the shared EditModel, so other code synchronizing on it
            // cannot run alongside a delete; unlock takes no lock.
            synchronized (editModel) {
                editModel.deleteItems(items, password);
            }
        } else if (listener.operation == 1) {
            // unlock (including unlock files/folders)
            listener.helper.editModel.unlockHelper.unlockItems(listener.items, HiderConfig.getEncodedSpacePassword());
        }
    }
}
