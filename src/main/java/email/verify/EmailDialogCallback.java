/*
 * Wraps an EmailTypeFragment as a DialogCallback and declares no methods of its own.
 */
package email.verify;

import ratedialog.DialogCallback;

public class EmailDialogCallback implements DialogCallback {
    public final EmailTypeFragment owner;

    public EmailDialogCallback(EmailTypeFragment fragment) {
        owner = fragment;
    }
}
