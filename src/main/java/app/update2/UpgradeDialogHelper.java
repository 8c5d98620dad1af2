/*
 * Supplies the app-specific pieces that the CollectionUtils base asks for: toast messages, the
 * language name, the upgrade guide dialog, the notification, an event tracker and the home and
 * settings update switches from AdConfig. reportOkResult is a static helper that logs an "ok"
 * event for whichever entry point stored an action, checking the home page first.
 */
package app.update2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.lorvizo.bases.update.dialog.CustomUpgradeGuideDialog;

import app.collection.CollectionUtils;

import app.dispatch2.UpgradeManager;

import app.dispatch2.UpgradeManager2;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import app.helper.AppHelper;

import app.detail.GalleryUtils;

import app.adconfig.AdConfig;

import app.global.MainApplication;

import locale.LocaleHelper;

import hider.toast.ToastUtils;

import update.UpdateInfo;

import app.upgradedialog.DialogListener;

import app.upgradedialog.UpgradeDialogEvent;

import notification.UpgradeNotification;


import app.tracking.UpgradeEventSink;

public class UpgradeDialogHelper extends CollectionUtils {

    @Override
    public void showMessage(Context context, String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void logError(String s, Throwable throwable) {
        // do nothing
    }

    @Override
    public String getLanguageName(Context context) {
        return LocaleHelper.getLanguageName(context);
    }

    @Override
    public UpgradeDialogEvent createDialog(Activity activity, UpgradeManager2 upgradeManager, UpdateInfo info, int versionCode, DialogListener listener, Integer targetVersion, UpgradeManager manager) {
        // The targetVersion argument is not forwarded; null is passed in its place, while
        // versionCode and both managers go through.
        return new CustomUpgradeGuideDialog(activity, upgradeManager, info, versionCode, listener, null, manager);
    }

    @Override
    public UpgradeNotification getNotification() {
        return new UpgradeNotification();
    }

    @Override
    public UpgradeEventSink getTracker() {
        // The returned sink overrides nothing.
        return new UpgradeEventSink() {

        };
    }

    // 按触发升级的入口上报 ok 事件
    public static void reportOkResult(UpgradeManager2 manager) {
        AppUpdateInfo updateInfo = manager.appUpdateInfo;
        // result is true only with update info present and either availability 2, or availability
        // 3 together with install status 11; no info gives false.
        boolean result = (updateInfo != null && (updateInfo.updateAvailability() == 2
                || updateInfo.updateAvailability() == 3 && updateInfo.installStatus() == 11));
        // Logs only when result is false and the available version code is nonzero, and then only
        // for code 1212; any other code logs nothing.
        if (!result && manager.getAvailableVersionCode() != 0) {
            if (manager.getAvailableVersionCode() == 1212) {
                String action =
                        AppHelper.getString("actionHomeUpgrade");
                // A stored home action wins: "B" logs major_update_ok_open, any other non-empty
                // value logs general_update_ok_open. Only an empty home action falls through to
                // the settings action, which is mapped the same way with the "_set" names.
                if (!TextUtils.isEmpty(action)) {
                    GalleryUtils.logAction("update",
                            "B".equals(action) ? "major_update_ok_open"
                                    : "general_update_ok_open");
                } else {
                    action = AppHelper.getString("actionSetUpgrade");
                    if (!TextUtils.isEmpty(action)) {
                        GalleryUtils.logAction("update",
                                "B".equals(action) ? "major_update_ok_set"
                                        : "general_update_ok_set");
                    }
                }
            }
        }
    }

    @Override
    public Pair<Boolean, Boolean> getUpdateFlags() {
        // Both switches are read with the application context, so no activity is needed.
        boolean homeFlag = AdConfig.isAppUpdateHome(MainApplication.appContext);
        boolean setFlag = AdConfig.isAppUpdateSetting(MainApplication.appContext);
        return new Pair<>(homeFlag, setFlag);
    }
}
