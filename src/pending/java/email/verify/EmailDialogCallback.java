package email.verify;

import app.dialog.DialogCallback;

public class EmailDialogCallback implements DialogCallback {
    public final EmailTypeFragment owner;

    public EmailDialogCallback(EmailTypeFragment fragment) {
        owner = fragment;
    }
}
