/*
 * Declares the contract a cloud-drive module offers the rest of the app: a startup hook, removal
 * and move notices for uploaded files, upload queueing, two progress event sources, a sign-in
 * check and cloud error notice handling, with callers passing in a Context or Activity.
 */
package com.lorvizo.bases.router.provider;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.cloud2.CloudDriveEvent;
import app.cloud2.CloudUploadRequest;

import java.util.Map;

public interface CloudProvider {
    boolean isSupportCloudDrive(Context context);

    void onApplicionCreate(Context context);

    void uploadFileRemoved(String key, boolean fromCloud);

    void uploadFileMoved(Map<String, String> map, boolean fromCloud);

    void netNotAvailable(Activity activity);

    void debugSetNoticeType(int type);

    /**
     * File progress and upload progress come from two separate CloudDriveEvent sources.
     */
    CloudDriveEvent getFileProgressEvent();

    CloudDriveEvent getUploadProgressEvent();

    boolean googleIsLogin(Context context);

    void addUploadFile(CloudUploadRequest request);

    boolean needShowCloudErrorNotice(AppCompatActivity activity, boolean showing);

    void showCloudErrorNotive(Activity activity, boolean fromCloud, int type);
}
