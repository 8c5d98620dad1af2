/*
 * Handles a click on the dialog that asks for an email, for an EmailTypeFragment. A confirm click
 * does nothing. Any other click dismisses the fragment's dialog if it is showing, finishes the
 * host activity and logs a not-now action.
 */
package email.verify;

import android.app.Dialog;
import android.view.View;

import app.detail.GalleryUtils;
import app.dialog.DialogClickListener;

public class AskMailDialogClickListener implements DialogClickListener {
    public final EmailTypeFragment owner;

    public AskMailDialogClickListener(EmailTypeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void dialogClick(View view, int which, boolean isConfirm) {
        if(!isConfirm) {
            Dialog ownerDialog = owner.dialog;
            if (ownerDialog != null && ownerDialog.isShowing())
                owner.dialog.dismiss();
            owner.selfFinishHostActivity();
        }
        if (!isConfirm) {
            GalleryUtils.logAction("mail_set", "askmail_notnow_click");
        }
    }
}
