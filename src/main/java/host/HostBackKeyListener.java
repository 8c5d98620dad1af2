package host;

import dialogs.DialogKeyListener;

import email.verify.EmailVerifyFragment;

/**
 * Back key of an AppCommonDialog shown by the email fragment: AppCommonDialog closes the
 * fragment's dialog and finishes the fragment's host activity.
 */
public class HostBackKeyListener implements DialogKeyListener {
    public final EmailVerifyFragment host;

    public HostBackKeyListener(EmailVerifyFragment host) {
        this.host = host;
    }
}
