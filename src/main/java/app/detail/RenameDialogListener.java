/*
 * Handles the rename dialog's result on the file details screen. A valid ImageBean result is
 * broadcast on the "renameSuccess" bus, and the dialog is closed if it is still showing. The
 * screen title then shows the new name, followed by a detail analytics event and a success toast.
 */
package app.detail;

import app.helper.FileUtils;
import app.media.bean.ImageBean;

import veldaren.calculatorvault.photovault.hider.R;
import com.lorvizo.gallery.databinding.GalleryActivityFileDetailsBinding;
import com.lorvizo.gallery.details.FileDetailsActivity;
import com.lorvizo.gallery.home.dialog.CreateNewFolderDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import hider.toast.ToastUtils;

public class RenameDialogListener implements CreateNewFolderDialog.ResultCallback {
    public final FileDetailsActivity activity;

    public RenameDialogListener(FileDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data, boolean isInputValid) {
        // Invalid input or data of any other type does nothing, leaving the dialog open.
        if (isInputValid && data instanceof ImageBean) {
            LiveEventBus.get("renameSuccess").post(data);
            // The dialog is dismissed only when it exists and is showing, so a dialog that is
            // already gone causes no error.
            if (activity.createFolderDialog != null && activity.createFolderDialog.isShowing()) {
                activity.createFolderDialog.dismiss();
            }
            // 更新titleView
            ImageBean newFile = (ImageBean) data;
            // The title text is the file name taken from the nested bean's mimeType field.
            String name = FileUtils.getFileName(newFile.imageBean.mimeType);
            ((GalleryActivityFileDetailsBinding) activity.mViewBinding).tvTitle.setText(name);
            GalleryUtils.logDetail("detail_rename_ok_toast");
            ToastUtils.showToastById(R.string.gallery_toast_success);
        }
    }
}
