/*
 * Receives a backup result and starts the password reset whatever its succeed and needCover values
 * are. When "&needRecoverBackup" is true, it first sets a flag keyed by the encoded space password
 * plus "createDefaultFolder", then runs a PasswordResetTask.
 */
package app.recovery;

import com.lorvizo.bases.utils.task.SmartAsyncTask;

import app.helper.AppHelper;
import app.hider.HiderConfig;
import hider.storage.BackupCallback;
import threading.ThreadUtils;

public class RecoverCallback implements BackupCallback {

    public final RecoverExecutor state;

    public RecoverCallback(RecoverExecutor recoverExecutor) {
        state = recoverExecutor;
    }

    @Override
    public void onResult(boolean succeed, boolean needCover) {
        if (AppHelper.getBoolean("&needRecoverBackup", false)) {
            AppHelper.putBoolean(HiderConfig.getEncodedSpacePassword()
                    + "createDefaultFolder", true);
        }

        PasswordResetTask recoverPasswordTask = new PasswordResetTask(state);
        // The reset runs on a SmartAsyncTask when async work is supported, and on the caller's
        // thread otherwise.
        if (ThreadUtils.isAsyncSupported()) {
            SmartAsyncTask.create().execute(new ChainedRunnable(state, recoverPasswordTask));
        } else {
            recoverPasswordTask.run();
        }

    }
}
