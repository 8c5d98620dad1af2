/*
 * Restores media records from a backup while the recoverBackup setting is still 0, then notifies a
 * follow-up callback. run catches anything recover throws and then calls target.onFinished; since
 * onFinished itself calls run, tasks can be chained. recover chooses between two restore paths
 * depending on whether a recovery email is configured. Both paths end in saveItems, which rewrites
 * items under the current password and starts the recovery executor.
 */
package ads.client;

import android.text.TextUtils;

import app.cloud3.MediaIndexer;
import app.hider.HiderConfig;
import app.global.MainApplication;
import app.helper.AppHelper;
import app.media.bean.MediaFileBean;
import app.media.bean.VideoBean;
import app.recovery.RecoverExecutor;
import app.recovery.RecoveryCallback;
import app.recovery.RecoveryManager;
import app.recovery.RecoveryScanTask;
import com.lorvizo.database.db.HiderDatabase;
import b.PinyinHelper;
import util.log.LogHelper;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Runs the one-time backup recovery (type 0 was the ads library's; see the README) and then
 * notifies the target, which must then be a RecoveryCallback or null.
 */
public class BackupRecoveryTask implements Runnable, RecoveryCallback {
    /**
     * Every value runs the same recovery, since the switch in run has only a default branch.
     */
    public final int type;
    public Object target;

    public BackupRecoveryTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // app.recovery.RecoveryCallback
    public void onFinished() {
        run();
    }

    /**
     * Marks each item in a non-empty list with the encoded password (or "&" when none is set), the
     * "Default" cover and favorite, creating that folder first when asked and absent. The executor
     * then starts if anything was saved or forceRefresh is true; for example, a null list with
     * forceRefresh false returns without starting it.
     */
    public void saveItems(List<VideoBean> list, boolean createDefaultFolder, boolean forceRefresh) {
        boolean saved = false;
        if (list != null && list.size() > 0) {
            saved = true;
            String encodedPassword = HiderConfig.getEncodedPassword();
            if (TextUtils.isEmpty(encodedPassword)) {
                encodedPassword = "&";
            }
            // An empty result from queryFolder counts as no Default folder for this password; the
            // new folder keeps its creation time in duration and the password in genre.
            if (createDefaultFolder && TextUtils.isEmpty(MediaIndexer.getFolderDao().queryFolder("Default", encodedPassword))) {
                MediaFileBean mediaFileBean = new MediaFileBean();
                mediaFileBean.duration = System.currentTimeMillis();
                mediaFileBean.title = "Default";
                mediaFileBean.genre = encodedPassword;
                MediaIndexer.getFolderDao().insertFolder(mediaFileBean);
            }
            for (VideoBean videoBean : list) {
                videoBean.title = encodedPassword;
                videoBean.cover = "Default";
                videoBean.favorite = true;
            }
            MediaIndexer.getMediaDao().updateMediaList(list);
        }
        if (!saved && !forceRefresh) {
            return;
        }
        RecoverExecutor.Holder.INSTANCE.start();
    }

    public void recover() {
        System.currentTimeMillis();
        Objects.requireNonNull(RecoveryManager.getInstance());
        // The flag is set to 1 before any restore work, so if recover throws later, the next run
        // still returns here without retrying.
        if (AppHelper.getInt("recoverBackup", 0) != 0) {
            return;
        }
        AppHelper.putInt("recoverBackup", 1);
        HiderConfig config = HiderConfig.SingletonHolder.INSTANCE;
        boolean hasRecoveryEmail = config.hasRecoveryEmail;
        boolean needRefresh = false;
        LogHelper.logMessage("GHVM insert need ? " + hasRecoveryEmail);
        if (!hasRecoveryEmail) {
            // Without a recovery email, recovered folders and files are reassigned in place. When
            // a user password exists, the owner list is every stored lock password with the
            // encoded password placed first.
            if (RecoveryManager.getInstance().folders != null || RecoveryManager.getInstance().files != null) {
                if (TextUtils.isEmpty(config.getUserPassword())) {
                    MediaIndexer.updateBelongTo(RecoveryManager.getInstance().folders, RecoveryManager.getInstance().files, null, "&");
                } else {
                    List<String> allPackageNames = HiderDatabase.getInstance(MainApplication.appContext).lockAppInfoDao().getAllPasswords();
                    allPackageNames.add(0, HiderConfig.getEncodedPassword());
                    MediaIndexer.updateBelongTo(RecoveryManager.getInstance().folders, RecoveryManager.getInstance().files, allPackageNames, "&");
                }
                if (RecoveryManager.getInstance().files != null) {
                    LogHelper.logMessage("GHVM insert gsonM size " + RecoveryManager.getInstance().files.size());
                }
                needRefresh = true;
            }
        } else {
            // Remove the stale "df" and "dm" files before restoring
            File dataDir = PinyinHelper.getCacheDir();
            File dfFile = new File(dataDir, "df");
            try {
                if (dfFile.exists() && dfFile.exists()) {
                    dfFile.delete();
                }
                File dmFile = new File(dataDir, "dm");
                if (dmFile.exists() && dmFile.exists()) {
                    dmFile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Removes items whose genre path no longer exists, which changes the manager's shared
            // list. Any surviving item with trackEnd of zero or less makes saveItems also create
            // the Default folder.
            List<VideoBean> list = RecoveryManager.getInstance().files;
            if (list != null && list.size() > 0) {
                Iterator<VideoBean> it = list.iterator();
                while (it.hasNext()) {
                    VideoBean next = it.next();
                    if (!new File(next.genre).exists()) {
                        it.remove();
                    } else if (next.trackEnd <= 0) {
                        needRefresh = true;
                    }
                }
                saveItems(list, needRefresh, true);
                needRefresh = true;
            }
        }
        RecoveryScanTask recoveryScanTask = RecoveryManager.getInstance().scanTask;
        // Scan results always get the Default folder when non-empty; the executor starts for them
        // if they are non-empty or an earlier step set needRefresh.
        saveItems(recoveryScanTask != null ? recoveryScanTask.recoveredFiles : null, true, needRefresh);
    }

    @Override // java.lang.Runnable
    public void run() {
        switch (this.type) {
            default:
                System.currentTimeMillis();
                try {
                    recover();
                } catch (Exception e2) {
                    e2.printStackTrace();
                } finally {
                    // Runs even when recover threw; a target that is not a RecoveryCallback throws
                    // ClassCastException here, outside the catch.
                    if (((RecoveryCallback) this.target) != null) {
                        ((RecoveryCallback) this.target).onFinished();
                    }
                }
        }
    }
}
