/*
 * Runs one data recovery pass: it announces the start, sets the executor state to 1, verifies the
 * stored user password against the backup, hands a BackupRecoveryTask to RecoveryManager and runs
 * the password backup actions. It then sets state 2 and announces the finish. The recovery task
 * either runs at once, when the manager already holds loaded data, or waits as the manager's
 * finish callback.
 */
package app.recovery;

import android.text.TextUtils;

import ads.client.BackupRecoveryTask;
import app.backup.BackupPasswordVerifier;
import app.helper.AppHelper;
import hider.storage.PasswordBackupManager;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.jeremyliao.liveeventbus.LiveEventBus;
import cache.MediaCache;

public class RecoverDataTask implements Runnable {
    public final RecoverExecutor executor;

    public RecoverDataTask(RecoverExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void run() {
        System.currentTimeMillis();

        try {
            LiveEventBus.get("recoverDataStart").post(1);
            executor.state = 1;

            MediaCache.setExecutor(SmartAsyncTask.create().obtainExecutor(false, true, true));
            String userPsd = AppHelper.getStringOrDefault("userPassword", "");
            new BackupPasswordVerifier(userPsd).run();


            RecoveryManager manager = RecoveryManager.getInstance();
            // Nothing is chained after the recovery: its target is notified as a RecoveryCallback.
            BackupRecoveryTask recoveryTask = new BackupRecoveryTask(null, 1);
            // checking with a non-null list means a manager run has already finished loading.
            // Otherwise the manager's run calls the task after loadBackups, possibly later on the
            // manager's pool thread, so this method does not wait for it.
            if (manager.checking && (manager.files != null || manager.folders != null)) {
                recoveryTask.run();
            } else {
                manager.finishCallback = recoveryTask;
            }
            manager.checkRecovery();

            if (!TextUtils.isEmpty(userPsd)) {
                PasswordBackupManager.getInstance().runAction(1);

                PasswordBackupManager.getInstance().runAction(6);
            }

        } catch (Exception e) {
            // After an exception "needRecoverBackup" is not written, but the run is marked done
            // and the finish event is posted.
            e.printStackTrace();
            executor.state = 2;
            LiveEventBus.get("recoverDataFinish").post(1);
            return;
        }
        executor.state = 2;
        AppHelper.putInt("needRecoverBackup", 2);
        LiveEventBus.get("recoverDataFinish").post(1);

    }

}
