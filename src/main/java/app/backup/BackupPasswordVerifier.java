/*
 * Runs a backup restore through the shared PasswordBackupManager and turns its result into a
 * callback, checking a given backup password against the one stored in preferences. run registers
 * this object as the manager's listener and starts the restore, so the manager's result comes back
 * through onResult. Each constructor sets only one of the two fields, so one instance has either a
 * password or a callback.
 */
package app.backup;

import android.text.TextUtils;

import app.helper.AppHelper;

import app.hider.HiderConfig;

import hider.storage.BackupCallback;

import hider.storage.HiderDataStore;

import hider.storage.PasswordBackupManager;

public class BackupPasswordVerifier implements Runnable, BackupCallback {

    public BackupCallback callback;
    public String backupPassword;

    public BackupPasswordVerifier(String backupPassword) {
        this.backupPassword = backupPassword;
    }

    public BackupPasswordVerifier(BackupCallback callback) {
        this.callback = callback;
    }

    public void run() {
        PasswordBackupManager instance = PasswordBackupManager.getInstance();

        instance.listener = this;

        if (instance.dataStore == null) {
            instance.dataStore = new HiderDataStore();
        }

        instance.restoreBackup(false);
    }

    @Override
    public void onResult(boolean success, boolean review) {
        // A review result removes this listener from the manager and reaches the callback with
        // review set to true.
        if (review) {
            PasswordBackupManager.getInstance().listener = null;

            if (callback != null) callback.onResult(success, true);
        } else {
            if (!success) {
                notifyCallback(false, false);
            } else if (TextUtils.isEmpty(backupPassword)) {
                notifyCallback(true, false);
            } else {
                // The stored value "default" means no user backup password is saved, and the
                // result is then reported as success without a comparison.
                String userBackupPassword = AppHelper.getStringOrDefault("userBackupPassword", "default");

                if (!"default".equals(userBackupPassword)) {
                    AppHelper.putBoolean("handleBackupPassword", true);

                    boolean isSamePassword = backupPassword.equals(userBackupPassword);

                    // On a match, action 4 runs and no callback is sent from here. On a mismatch,
                    // action 3 runs and the caller still gets a success.
                    if (isSamePassword) {
                        PasswordBackupManager.getInstance().runAction(4);
                    } else {
                        PasswordBackupManager.getInstance().runAction(3);

                        HiderConfig.SingletonHolder.INSTANCE.hasRecoveryEmail = true;

                        notifyCallback(true, false);
                    }
                } else notifyCallback(true, false);
            }
        }
    }

    public final void notifyCallback(boolean success, boolean review) {
        if (callback != null) callback.onResult(success, review);
    }
}
