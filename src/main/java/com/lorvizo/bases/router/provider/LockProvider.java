/*
 * Declares the contract of the lock module: starting, stopping and checking its service, whether a
 * password is set, intruder dialog and counter handling, permission results, app and lock click
 * events, and debug hooks that take an Activity.
 */
package com.lorvizo.bases.router.provider;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public interface LockProvider {

    /**
     * Interface fields are implicitly public static final, so this event name and the codes below
     * are constants shared by every implementer.
     */
    String EVENT_SHOW_INTRUDER_DIALOG = "showIntruderDialog";

    /**
     * Three plain int codes named for intruder dialog states; nothing types an int as one of them,
     * so compare against these names.
     */
    int INTRUDER_CHECKING = 2;
    int INTRUDER_SHOW = 1;
    int INTRUDER_NOT_SHOW = 0;

    boolean isServiceRunning(Context context);

    void startBackgroundTask(Context c);

    void skipLockSettingPage(boolean firstInit);

    boolean isSetPassword();

    int checkIntruderNoticeDialog(AppCompatActivity activity);

    void stopService(Context context);

    void setAskIntruderCount(boolean add, boolean clear);

    void startLockService(Activity activity);

    void debugForcePermission(Activity activity, int type);

    void skipLockGPPage(Context c);

    void skipCameraPage();

    void sendAppOpenEvent();

    void sendLockClickEvent(Context context);

    void debugStartInBackgroundPage(Activity activity);

    void startFetcherDeviceApp();

    void asyncGetCameraPackage();

    void unLockFail(int times);

    void rescanApp();

    void debugFingerprintNotice(Activity activity, ViewGroup currentContent);

    void clearSkipThirdLock(Context c);

    void setNewIntruder(boolean hasNewIntruder);

    void updatePermissionData(Context activity);

    boolean hasShowIntruderDialog();

    void onRequestPermissionsResult(Context context, int requestCode);

    void debuFingerprintgUnlock(Activity activity, boolean isAuthor);

}
