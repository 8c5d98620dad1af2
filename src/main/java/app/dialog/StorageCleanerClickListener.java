/*
 * Click handler for a low-memory notice dialog that opens a storage screen, then dismisses the
 * dialog and finishes its host activity. When PermissionManager reports one particular
 * manufacturer value, it first tries that vendor's storage-cleaner action, but only if some
 * activity resolves it. Otherwise, and on every other device, it launches a GET_CONTENT picker for
 * any openable file type. Launch failures are printed and swallowed, so the dialog is still closed
 * afterwards. The dialog's context is used both to start the activities and, when it is an
 * Activity, to finish it.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lorvizo.bases.component.dialog.BaseBottomDialog;
import com.lorvizo.bases.component.dialog.LowMemoryNoticeDialog;

import app.security.PermissionManager;

public class StorageCleanerClickListener implements View.OnClickListener {
    public final LowMemoryNoticeDialog dialog;

    public StorageCleanerClickListener(LowMemoryNoticeDialog lowMemoryNoticeDialog) {
        this.dialog = lowMemoryNoticeDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            if (TextUtils.equals("huawei", PermissionManager.getInstance().manufacturer)) {
                Intent intent = new Intent("huawei.intent.action.HSM_STORAGE_CLEANER");
                // Resolving first avoids an ActivityNotFoundException on devices that lack the
                // vendor screen; those fall back to the generic picker instead.
                if (intent.resolveActivity(this.dialog.context.getPackageManager()) != null) {
                    this.dialog.context.startActivity(intent);
                } else {
                    Context context = this.dialog.context;
                    int mode = LowMemoryNoticeDialog.DEFAULT_LEVEL;
                    Intent documentIntent = new Intent("android.intent.action.GET_CONTENT");
                    documentIntent.addCategory("android.intent.category.OPENABLE");
                    documentIntent.setType("*/*");
                    context.startActivity(documentIntent);
                }
            } else {
                Context context2 = this.dialog.context;
                int mode = LowMemoryNoticeDialog.DEFAULT_LEVEL;
                Intent documentIntent = new Intent("android.intent.action.GET_CONTENT");
                documentIntent.addCategory("android.intent.category.OPENABLE");
                documentIntent.setType("*/*");
                context2.startActivity(documentIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        BaseBottomDialog baseBottomDialog = this.dialog;
        Context context3 = baseBottomDialog.context;
        // Only an Activity can be finished, and one that is already finishing is left alone.
        if (!(context3 instanceof Activity) || ((Activity) context3).isFinishing()) {
            return;
        }
        ((Activity) this.dialog.context).finish();
    }
}
