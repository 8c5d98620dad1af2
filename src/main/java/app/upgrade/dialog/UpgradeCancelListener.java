/*
 * When an upgrade guide dialog is cancelled, tells the dialog's listener that it closed, then
 * tells AppComponents that a dialog closed.
 */
package app.upgrade.dialog;

import android.content.DialogInterface;

import com.lorvizo.bases.update.dialog.CustomUpgradeGuideDialog;
import app.upgradedialog.DialogListener;
import config.AppComponents;

public final class UpgradeCancelListener implements DialogInterface.OnCancelListener {
    public final CustomUpgradeGuideDialog dialog;
    public UpgradeCancelListener(CustomUpgradeGuideDialog dialog) {
        this.dialog = dialog;
    }
    public final void onCancel(DialogInterface dialogInterface) {
        CustomUpgradeGuideDialog dialog = this.dialog;
        // Read at cancel time. A null listener skips only the callback, not the AppComponents
        // notice.
        DialogListener listener = dialog.upgradeListener;
        if (listener != null) listener.onClose(dialog);
        AppComponents.getInstance().onDialogClosed();
    }
}
