/*
 * Sets a true flag keyed by each stored lock password and by the current encoded password, then
 * runs two backup manager actions and posts "pwdRecoverFinish" on the event bus.
 */
package app.recovery;

import com.lorvizo.database.db.HiderDatabase;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import app.global.MainApplication;
import app.helper.AppHelper;
import app.hider.HiderConfig;
import hider.storage.PasswordBackupManager;

public class PasswordResetTask implements Runnable {
    public PasswordResetTask(RecoverExecutor recoverExecutor) {
    }

    @Override
    public void run() {
        HiderDatabase database = HiderDatabase.getInstance(MainApplication.appContext);
        List<String> lockedPkgList = database.lockAppInfoDao().getAllPasswords();
        lockedPkgList.add(HiderConfig.getEncodedPassword());

        for (String pkg : lockedPkgList) {
            AppHelper.putBoolean(pkg, true);
        }

        // These are the same two actions, in the same order, that RecoverDataTask runs when a user
        // password is stored.
        PasswordBackupManager.getInstance().runAction(1);

        PasswordBackupManager.getInstance().runAction(6);
        LiveEventBus.get("pwdRecoverFinish").post(1);
    }
}
