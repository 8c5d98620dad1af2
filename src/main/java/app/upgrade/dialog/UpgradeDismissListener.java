/*
 * When an upgrade guide dialog is dismissed, notifies AppComponents first and then the dialog's
 * listener, the reverse of the cancel handler's order.
 */
package app.upgrade.dialog;

import android.content.DialogInterface;

import com.lorvizo.bases.update.dialog.CustomUpgradeGuideDialog;
import app.upgradedialog.DialogListener;
import config.AppComponents;

public final class UpgradeDismissListener implements DialogInterface.OnDismissListener {
    public final CustomUpgradeGuideDialog dialog;
    public UpgradeDismissListener(CustomUpgradeGuideDialog dialog) {
        this.dialog = dialog;
    }
    public final void onDismiss(DialogInterface dialogInterface) {
        CustomUpgradeGuideDialog dialog = this.dialog;
        AppComponents.getInstance().onDialogClosed();
        // A null listener skips only this callback; the AppComponents notice has already run.
        DialogListener listener = dialog.upgradeListener;
        if (listener != null) listener.onDismiss(dialog);
    }
}
