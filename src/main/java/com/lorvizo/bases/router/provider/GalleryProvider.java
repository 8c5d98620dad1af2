/*
 * Declares what a gallery module offers the rest of the app: startup and service hooks, checks on
 * media paths and private file types, recovery and import tasks, progress dialogs for deleting,
 * restoring, importing and unlocking, and the cloud-upload side, which lists files waiting to
 * upload and updates their state by path.
 */
package com.lorvizo.bases.router.provider;

import android.app.Activity;
import android.content.Context;

import app.cloud2.CloudUploadRequest;

import java.util.ArrayList;

public interface GalleryProvider {

    void onApplicationCreate();

    void prepareRecommendApps();

    boolean checkHomeActivity();

    void startScanSystemFileService();

    boolean checkMediaData(String path);

    void recoverPrivateData();

    int getPrivateType(String path);

    void debugImportAllFile();

    void debugShowIntruderDialog(Activity activity);

    void showSetPasswordDialog(Activity activity);

    void startCompareSystemFileService();

    void closeAllActivityCallback();

    void noticeSetEmail();

    void showDeleting(Context context);

    void showRestoring(Context context);

    void showImporting(Context context);

    void showUnLocking(Context context);

    void showBindEmail(Context context);

    void cloudBackUpConfigChange(boolean autoUpload);

    /**
     * Returns CloudUploadRequest items, the same request type that CloudProvider.addUploadFile
     * accepts.
     */
    ArrayList<CloudUploadRequest> getAllNeedUploadFiles();

    void resetUploadingPrivateFileState();

    boolean updateCloudUploadFileState(int status, String path);

    boolean checkAndRunAllRecoverTasks();

    boolean checkRecoverTasks();

    void showRestoring(Context context, int batch);

    void recoverFakePwdWhenFirstSetPwd(String oldPwd);

    boolean hasShareImport();

    void clearShareImportData();

    void refreshPrivateFileState(int fileType);

    void startImportTestBActivity(Context context);
}
