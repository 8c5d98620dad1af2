package app.coroutine;

import android.view.View;

import app.dialog.DialogClickListener;

import email.verify.EmailTypeFragment;

/**
 * The button of the reset-password notice shown after a recovery email is set: the email page
 * is done, so its host activity closes.
 */
public class ResetPasswordNoticeClickListener implements DialogClickListener {
    public final EmailTypeFragment fragment;

    public ResetPasswordNoticeClickListener(EmailTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dialogClick(View view, int position, boolean checked) {
        fragment.selfFinishHostActivity();
    }
}
