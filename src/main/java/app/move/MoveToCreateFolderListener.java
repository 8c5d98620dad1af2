/*
 * Handles the create-folder dialog's result during a move. On success it asks the view model to
 * move the items from the activity's parentFolderName into the folder named by the result, then
 * logs one analytics event chosen by where the move started.
 */
package app.move;

import app.detail.GalleryUtils;

import com.lorvizo.gallery.home.dialog.CreateNewFolderDialog;
import com.lorvizo.gallery.home.moveto.MoveToActivity;
import com.lorvizo.gallery.home.moveto.vm.MoveToViewModel;

public class MoveToCreateFolderListener implements CreateNewFolderDialog.ResultCallback {

    public final MoveToActivity activity;

    public MoveToCreateFolderListener(MoveToActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result, boolean ok) {
        // A dialog that ends with ok false does nothing.
        if (ok) {
            MoveToActivity activity = this.activity;

            int defaultFlag = MoveToActivity.defaultFlag;

            ((MoveToViewModel) activity.mViewModel).moveItems(activity.parentFolderName, String.valueOf(result));
            // isFromVault is tested before isFromDetail, so if both hold only the vault event is
            // logged.
            if (activity.isFromVault()) {
                GalleryUtils.logFolderSelect("vault_move_creat_ok");
            } else if (activity.isFromDetail()) {
                GalleryUtils.logDetail("detail_move_creat_ok");
            } else {
                GalleryUtils.logFileSelect("file_move_creat_ok");
            }
        }
    }
}
