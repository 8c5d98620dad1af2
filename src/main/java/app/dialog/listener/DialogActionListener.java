package app.dialog.listener;

import detail.support.PlaybackState;

/**
 * The consent dialog waiting to be shown (PlaybackState.pending): DialogRetryHandler makes it
 * (kind 9) with itself as target when it opens the consent form, and ConsentManager, once the
 * form is dismissed, reaches the home-dialog helper through target to let the next dialog show.
 */
public final class DialogActionListener implements PlaybackState.PendingAction {
    public final Object target;
    public final int kind;

    public DialogActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
