/*
 * When the create-folder dialog reports success, starts a share import for the activity into the
 * result converted with String.valueOf, so a null result becomes "null"; failures do nothing.
 */
package app.share;

import com.lorvizo.gallery.home.dialog.CreateNewFolderDialog;
import com.lorvizo.gallery.home.shareimport.ShareImportActivity;

public class ShareFolderCallback implements CreateNewFolderDialog.ResultCallback {
    public final ShareImportActivity activity;

    public ShareFolderCallback(ShareImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result, boolean success) {
        if (success) ShareImportActivity.startImport(activity, String.valueOf(result));
    }
}
