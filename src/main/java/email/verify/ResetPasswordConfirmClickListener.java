/*
 * Handles a click on a dialog shown by EmailTypeFragment. On confirm it saves the chosen email
 * under userEmail, the key EmailVerifyFragment reads, and shows a ResetPasswordNoticeDialog wired
 * to a notice click listener. It finishes the host activity once that notice is dismissed, then
 * logs the confirm action. Any other click does nothing.
 */
package email.verify;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.coroutine.ResetPasswordNoticeClickListener;
import app.detail.GalleryUtils;
import app.dialog.DialogClickListener;
import app.helper.AppHelper;

import com.lorvizo.calculator.email.dialog.ResetPasswordNoticeDialog;

public class ResetPasswordConfirmClickListener implements DialogClickListener {
    public final EmailTypeFragment fragment;
    public final String email;

    public ResetPasswordConfirmClickListener(EmailTypeFragment emailTypeFragment, String str) {
        fragment = emailTypeFragment;
        email = str;
    }

    @Override
    public void dialogClick(View view, int which, boolean isConfirm) {
        if (isConfirm) {
            AppHelper.putString("userEmail", email);
            FragmentActivity mContext = fragment.mContext;
            ResetPasswordNoticeClickListener noticeClickListener = new ResetPasswordNoticeClickListener(fragment);
            ResetPasswordNoticeDialog dialog = new ResetPasswordNoticeDialog(mContext);
            dialog.clickListener = noticeClickListener;
            dialog.show();
            // The dismiss listener is set after show(), so it catches whatever later closes the
            // notice dialog.
            dialog.setOnDismissListener(new ResetNoticeDismissListener(fragment));
        }
        if (isConfirm) {
            GalleryUtils.logAction("mail_confirm", "mail_confirm_yes");
        }
    }
}
