/*
 * Finishes the EmailTypeFragment's host activity whenever the dialog it is attached to is
 * dismissed.
 */
package email.verify;

import android.content.DialogInterface;

public class ResetNoticeDismissListener implements DialogInterface.OnDismissListener {
    public final EmailTypeFragment owner;

    public ResetNoticeDismissListener(EmailTypeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.selfFinishHostActivity();
    }
}
