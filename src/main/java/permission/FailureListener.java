package permission;

import android.view.View;

import app.dialog.DialogClickListener;

import com.lorvizo.bases.global.helper.CheckStoragePermissionHelper;

/**
 * Positive button of the storage-permission explainer dialog: confirming goes on to the
 * all-files / storage request of the helper that showed the dialog.
 */
public class FailureListener implements DialogClickListener {
    public final CheckStoragePermissionHelper helper;
    public final int kind;

    public FailureListener(CheckStoragePermissionHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void dialogClick(View view, int position, boolean confirm) {
        if (confirm) {
            helper.requestAllFilesAccess();
        }
    }
}
