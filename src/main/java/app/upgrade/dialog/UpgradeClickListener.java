/*
 * Handles a click on the upgrade dialog: reports the click and then the close to the dialog's
 * listener, notifies AppComponents, and finally dismisses the dialog.
 */
package app.upgrade.dialog;

import android.view.View;

import com.lorvizo.bases.update.dialog.CustomUpgradeGuideDialog;
import app.upgradedialog.DialogListener;
import config.AppComponents;

public final class UpgradeClickListener implements View.OnClickListener {
    public final CustomUpgradeGuideDialog dialog;
    public UpgradeClickListener(CustomUpgradeGuideDialog dialog) {
        this.dialog = dialog;
    }
    public final void onClick(View view) {
        CustomUpgradeGuideDialog dialog = this.dialog;
        DialogListener listener = dialog.upgradeListener;
        if (listener != null) listener.onClick(dialog);
        // Read again after onClick, so if onClick clears the listener, onClose is skipped.
        DialogListener updateListener = dialog.upgradeListener;
        if (updateListener != null) updateListener.onClose(dialog);
        AppComponents.getInstance().onDialogClosed();
        dialog.dismiss();
    }
}
