/*
 * Forwards any result to the wrapped verifier's callback with success and review both true,
 * whatever values it receives.
 */
package app.backup;

import hider.storage.BackupCallback;

public class DelegatingResultCallback implements BackupCallback {

    public final BackupPasswordVerifier wrapped;

    public DelegatingResultCallback(BackupPasswordVerifier delegate) {
        this.wrapped = delegate;
    }

    public void onResult(boolean success, boolean review) {
        if (this.wrapped.callback != null) this.wrapped.callback.onResult(true, true);
    }
}
