/*
 * Implements the GalleryProvider interface by delegating to the gallery module's singletons: the
 * share-import queue, the MediaIndexer media DAO, progress and notice dialogs, recovery executors
 * and background services. The integer preference "needRecoverBackup" gates the recovery and
 * file-comparison paths, and 0 is also its default. getPrivateType decodes a file type from a
 * numeric suffix on a name, measured against the app's extension tables. Only
 * showRestoring(Context, int) keeps state between calls, in the dialog and dialogContext fields.
 */
package com.lorvizo.gallery.provider;

import app.detail.GalleryUtils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import app.global.AppStateManager;

import com.lorvizo.bases.router.provider.GalleryProvider;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.gallery.fileimport.SystemFileImportTestBActivity;
import com.lorvizo.gallery.fileimport.pop.ProgressDialog;
import com.lorvizo.gallery.global.dialog.NoticeSetPasswordDialog;
import com.lorvizo.gallery.global.helper.DialogDisplayHelper;
import com.lorvizo.gallery.home.GalleryHomeActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.dialog.DialogClickListener;
import app.dialog4.ActivityDialogListener;
import app.dialog4.DialogFactory;
import app.media.bean.VideoBean;

import app.helper.AppHelper;

import app.backup.BackupPasswordVerifier;
import app.backup.DelegatingResultCallback;
import app.cloud2.CloudUploadRequest;
import app.cloud3.MediaIndexer;
import app.hider.HiderConfig;
import app.recovery.RecoverCallback;
import app.recovery.RecoverDataTask;
import app.recovery.RecoverExecutor;
import app.recovery.RecoveryManager;

import debug.Debug;
import app.share.ShareQueue;
import storage.StoragePrefs;
import storage.StoragePermissions;
import hider.storage.PasswordBackupManager;
import recommend.PrepareRecommendAppsContinuation;
import recommend.RecommendAppDataHelper;
import scan.ScanEncryptData;
import ui.UiHandlerImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GalleryProviderImpl implements GalleryProvider {

    @Override
    public void onApplicationCreate() {
        // Installs the UI handler on the Debug singleton when the application is created.
        Debug.instance.uiHandler = new UiHandlerImpl();
    }

    @Override
    public boolean hasShareImport() {
        return ShareQueue.pending;
    }

    @Override
    public void clearShareImportData() {
        // Empties the queued paths before clearing the pending flag read by hasShareImport.
        ShareQueue.INSTANCE.paths.clear();
        ShareQueue.pending = false;
    }

    @Override
    public boolean checkHomeActivity() {
        return AppStateManager.instance.hasActivityOfClass(GalleryHomeActivity.class);
    }

    @Override
    public boolean checkMediaData(String url) {
        // The record's genre field is used as a file path. When that file is gone, the record
        // keyed by genre is deleted and true is returned. A missing record, an empty genre or an
        // existing file all return false.
        VideoBean dbBean = MediaIndexer.getMediaDao().findVideoByPath(url);
        if (dbBean != null && !TextUtils.isEmpty(dbBean.genre)) {
            File file = new File(dbBean.genre);
            if (!file.exists()) {
                MediaIndexer.getMediaDao().deleteByPath(dbBean.genre);
                return true;
            }
        }
        return false;
    }

    /**
     * Used only by showRestoring(Context, int); the other show methods build local dialogs that
     * are not kept here.
     */
    private ProgressDialog dialog;

    /** Context the held progress dialog was created with. */
    private Context dialogContext;

    @Override
    public void showSetPasswordDialog(Activity activity) {
        NoticeSetPasswordDialog dialog = new NoticeSetPasswordDialog(activity, 2);
        dialog.listener = new ActivityDialogListener(activity, 2);
        dialog.show();
    }

    @Override
    public void showDeleting(Context context) {
        // Each call builds a new dialog with a maximum of 1000 and stage 0, shows it at 999 of
        // 1000, and makes it non-cancelable.
        ProgressDialog dialog = DialogFactory.createProgressDialog(context, 1000);
        dialog.stage = 0;
        dialog.show();
        dialog.updateProgress(999, 1000);
        dialog.setCancelable(false);
    }

    @Override
    public void showImporting(Context context) {
        // The same as showDeleting except that stage is not set, so the dialog keeps its default
        // stage.
        ProgressDialog dialog = DialogFactory.createProgressDialog(context, 1000);
        dialog.show();
        dialog.updateProgress(999, 1000);
        dialog.setCancelable(false);
    }

    @Override
    public void showUnLocking(Context context) {
        ProgressDialog dialog = DialogFactory.createProgressDialog(context, 1000);
        dialog.stage = 1;
        dialog.show();
        dialog.updateProgress(999, 1000);
        dialog.setCancelable(false);
    }

    @Override
    public void showRestoring(Context context) {
        ProgressDialog dialog = DialogFactory.createProgressDialog(context, 1000);
        dialog.stage = 4;
        dialog.show();
        dialog.updateProgress(999, 1000);
        dialog.setCancelable(false);
    }

    @Override
    public void showRestoring(Context context, int max) {
        // One dialog is reused across calls with the same context and shown again if hidden. The
        // fraction is max / 100, e.g. max 50 gives 0.5.
        if (dialog == null || dialogContext != context) {
            // A maximum of 100 makes the caller's value a percentage. Contexts are compared by
            // reference, so another context instance gets a new dialog.
            dialog = DialogFactory.createProgressDialog(context, 100);
            dialogContext = context;
            dialog.stage = 4;
            dialog.show();
            dialog.setCancelable(false);
        } else if (!dialog.isShowing()) {
            dialog.show();
        }
        // The value serves as both count and fraction; a value above 100 gives a fraction above 1.
        dialog.showProgress(max, 100, (float) max / 100);
    }

    @Override
    public void debugShowIntruderDialog(Activity activity) {
    }

    @Override
    public int getPrivateType(String originName) {
        // -1 is returned for a null name, a name of 16 characters or fewer, or a suffix that is
        // not a number.
        int fileType = -1;/*非私有类型*/
        try {
            // The type index follows a 16-character name prefix
            if (originName.length() > 16) {
                String number = originName.substring(16);
                int index = -1;
                if (!TextUtils.isEmpty(number)) {
                    try {
                        // A suffix that is not a number leaves index at -1, so fileType stays -1.
                        index = Integer.parseInt(number);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (index >= 0) {
                    // With D, I, R and V as the document, image, raw and video table lengths: an
                    // index below D is returned as is, below D+I+R gives 31, below D+I+R+V gives
                    // 32, and any higher index gives 33. For example, with D=10, I=5, R=3 and V=4,
                    // index 12 gives 31, index 19 gives 32 and index 22 gives 33.
                    if (index == AppHelper.getDocumentExtensions().length - 1 ||
                            (index >= 0 && index < AppHelper.getDocumentExtensions().length)) {
                        fileType = index;
                    } else if (index >= AppHelper.getDocumentExtensions().length &&
                            index < AppHelper.getDocumentExtensions().length +
                            AppHelper.getImageExtensions().length + AppHelper.getRawExtensions().length) {
                        fileType = 31;
                    } else if (index >= AppHelper.getDocumentExtensions().length +
                            AppHelper.getImageExtensions().length + AppHelper.getRawExtensions().length &&
                            index < AppHelper.getDocumentExtensions().length +
                                    AppHelper.getImageExtensions().length + AppHelper.getVideoExtensions().length +
                                    AppHelper.getRawExtensions().length) {
                        fileType = 32;
                    } else {
                        fileType = 33;
                    }
                }
            }
        } catch (Exception e) {

        }
        return fileType;
    }

    @Override
    public ArrayList<CloudUploadRequest> getAllNeedUploadFiles() {
        ArrayList<CloudUploadRequest> files = (ArrayList) MediaIndexer.getMediaDao().getAllNeedUploadFiles();
        return files;
    }

    @Override
    public boolean updateCloudUploadFileState(int state, String md5) {
        // True when at least one row was updated.
        return MediaIndexer.getMediaDao().updateCloudUploadFileState(state, md5) > 0;
    }

    @Override
    public void refreshPrivateFileState(int fileState) {
        MediaIndexer.getMediaDao().refreshPrivateFileState(fileState);
    }

    @Override
    public void resetUploadingPrivateFileState() {
        MediaIndexer.getMediaDao().resetUploadingPrivateFileState();
    }

    @Override
    public void cloudBackUpConfigChange(boolean on) {
        ScanEncryptData.Holder.INSTANCE.cloudBackupEnabled = on;
    }

    @Override
    public boolean checkAndRunAllRecoverTasks() {
        RecoverExecutor executor = RecoverExecutor.Holder.INSTANCE;
        // Runs only when no backup recovery is flagged and the executor's state is 0; the task is
        // then queued in the background and true is returned.
        boolean flag = AppHelper.getInt("needRecoverBackup", 0) == 0 && executor.state == 0;
        if (!flag) {
            return false;
        }
        SmartAsyncTask.create().executeOnBackground(new RecoverDataTask(executor));
        return true;
    }

    @Override
    public void showBindEmail(final Context context) {
        DialogFactory.showEmailNoticeDialog(context, new DialogClickListener() {
            @Override
            public void dialogClick(View view, int buttonId, boolean on) {
                if (on) {
                    // The email setup screen opens only when the dialog reports on as true.
                    GalleryUtils.openSetEmail(context, 2);
                }
            }
        });
    }

    @Override
    public void recoverPrivateData() {
        RecoveryManager manager = RecoveryManager.getInstance();
        manager.checkRecovery();
    }

    @Override
    public void recoverFakePwdWhenFirstSetPwd(String password) {
        final RecoverExecutor executor = RecoverExecutor.Holder.INSTANCE;
        if (StoragePermissions.hasStoragePermission()) {
            BackupPasswordVerifier verifier = new BackupPasswordVerifier(new RecoverCallback(executor));
            // The comparison happens once: the handled flag is stored before either branch runs,
            // and later calls go straight to notifyCallback(true, false).
            if (!AppHelper.getBoolean("handleBackupPassword", false)) {
                // 获取备份密码
                String backupPassword = AppHelper.getStringOrDefault("userBackupPassword", "default");
                // 标记已经处理
                AppHelper.putBoolean("handleBackupPassword", true);
                // 备份密码一样就恢复,否则启动发邮件
                if (password.equals(backupPassword)) {
                    // On a match, the verifier receives the result of action 4 through the
                    // delegating callback; a mismatch runs action 3 and reports at once.
                    PasswordBackupManager.getInstance().listener = new DelegatingResultCallback(verifier);
                    PasswordBackupManager.getInstance().runAction(4);
                } else {
                    PasswordBackupManager.getInstance().runAction(3);
                    HiderConfig.SingletonHolder.INSTANCE.hasRecoveryEmail = true;
                    verifier.notifyCallback(true, false);
                }
            } else {
                verifier.notifyCallback(true, false);
            }
        } else {
            // Without storage permission, the separate boolean key "&needRecoverBackup" decides
            // whether a create-default-folder flag is stored under the encoded space password.
            if (AppHelper.getBoolean("&needRecoverBackup", false)) {
                String spacePsd = HiderConfig.getEncodedSpacePassword();
                String createDefaultFolder = spacePsd + "createDefaultFolder";
                AppHelper.putBoolean(createDefaultFolder, true);
            }
            AppHelper.putBoolean(HiderConfig.getEncodedPassword(), true);
            // Posts 1 on "pwdRecoverFinish" to signal completion on this path.
            LiveEventBus.get("pwdRecoverFinish").post(1);
        }
    }

    @Override
    public boolean checkRecoverTasks() {
        // True when "needRecoverBackup" is 0 or unset.
        return AppHelper.getInt("needRecoverBackup", 0) == 0;
    }

    @Override
    public void noticeSetEmail() {
        DialogDisplayHelper.recordAskEmailCount(2);
    }

    @Override
    public void closeAllActivityCallback() {
        StoragePrefs storagePrefs = StoragePrefs.Holder.INSTANCE;
        storagePrefs.callback = null;
        storagePrefs.recoveryDepended = false;
    }

    @Override
    public void startCompareSystemFileService() {
        // Proceeds only with storage permission and a nonzero "needRecoverBackup".
        if(!StoragePermissions.hasStoragePermission()||!(AppHelper.getInt
            ("needRecoverBackup",0)!= 0)){
            return;
        }
        StoragePrefs storagePrefs = StoragePrefs.Holder.INSTANCE;
        ExecutorService executor = storagePrefs.executor;
        // The executor is recreated when absent or shut down. StoragePrefs then runs itself as the
        // task, so repeated calls queue runs one after another on a single thread.
        if (executor == null || executor.isShutdown()) {
            storagePrefs.executor = Executors.newSingleThreadExecutor();
        }
        storagePrefs.executor.execute(storagePrefs);
    }


    @Override
    public void startScanSystemFileService() {
    }


    @Override
    public void startImportTestBActivity(Context context) {
        // Starts the import activity with fixed arguments.
        SystemFileImportTestBActivity.start(context,"",1,false,1);
    }

    @Override
    public void debugImportAllFile() {
    }

    @Override
    public void prepareRecommendApps() {
        RecommendAppDataHelper helper = RecommendAppDataHelper.Holder.instance;
        // 预先处理推荐应用
        helper.settings = null;
        // Launched in GlobalScope on the IO dispatcher, so the work is tied to no screen's
        // lifecycle.
        kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
            (scope, continuation) -> { new PrepareRecommendAppsContinuation(scope, helper).run(); return kotlin.Unit.INSTANCE; });
    }
}
