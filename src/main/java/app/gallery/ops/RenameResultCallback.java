/*
 * Result callback for the rename dialog. On success with an ImageBean result, it ends select mode,
 * shows a toast, posts the renamed bean on the renameSuccess channel, closes the helper's dialog
 * if it is still showing, and logs a vault or file event.
 */
package app.gallery.ops;

import veldaren.calculatorvault.photovault.hider.R;

import app.detail.GalleryUtils;
import app.media.bean.ImageBean;
import com.lorvizo.gallery.global.helper.BottomOperateHelper;
import com.lorvizo.gallery.home.dialog.CreateNewFolderDialog;
import hider.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class RenameResultCallback implements CreateNewFolderDialog.ResultCallback {
    public final BottomOperateHelper helper;

    public RenameResultCallback(BottomOperateHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onResult(Object o, boolean isSuccess) {
        if (isSuccess) {
            // A failure or a non-ImageBean result does nothing, so the dialog stays open and
            // select mode stays on.
            if (o instanceof ImageBean) {
                helper.cancelSelectMode();
                ToastUtils.showToastById(R.string.toast_renamed);
                LiveEventBus.get("renameSuccess").post((ImageBean) o);
                // The null and showing checks make this a no-op when no dialog was stored or it
                // has already closed.
                if (helper.createFolderDialog != null && helper.createFolderDialog.isShowing()) {
                    helper.createFolderDialog.dismiss();
                }
                if (helper.isVault()) {
                    GalleryUtils.logFolderSelect("vault_rename_ok_toast");
                } else {
                    // 关注 重命名
                    GalleryUtils.logFileSelect("file_rename_ok_toast");
                }
            }
        }

    }
}
