/*
 * Settings-page counterpart of the home checker: it runs update checks and download notifications
 * only while AppStateManager reports no gallery home, and keeps the upgrade item visible while an
 * upgrade is pending. It builds its own UpgradeManager2 for the base class and reports item
 * visibility through its UpdateListener. SetUpgradeListener keeps showManualUpdateDialog in step
 * with the dialog, and UpgradeTracker clears the activity, listener and disposable on release.
 */
package app.update2;

import java.util.Objects;

import android.app.Activity;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.utils.task.SmartAsyncTask;

import app.dispatch2.UpgradeManager2;

import app.upgrade.BaseSetUpgradeChecker;

import app.global.AppStateManager;

import app.detail.GalleryUtils;

import app.helper.AppHelper;

import hider.toast.ToastUtils;

import res.ResourceUtils;

import app.lifecycle.Disposable;

import notification.UpgradeNotification;

/**
 * 设置升级检查类，继承自 BaseSetUpgradeChecker，用于在设置页面上检查应用升级。
 * 主要功能包括显示升级提示等。
 */
public class SetUpgradeChecker extends BaseSetUpgradeChecker {

    public Activity activity;

    public boolean showManualUpdateDialog = false;

    public UpdateListener listener;

    public Disposable disposable;

    public SetUpgradeChecker() {
        super(new UpgradeManager2()); // 显式传递 UpgradeManager2 实例
    }

    @Override
    public void showNotification(UpgradeNotification event) {
        // With a gallery home present this checker shows no notification and logs nothing.
        if (AppStateManager.instance.hasGalleryHome()) {
            return;
        }
        // The same "A" test as the home checker, so a general-update choice made on either page
        // enables the notification.
        if ("A".equals(AppHelper.getStringOrDefault("actionSetUpgrade", "")) || "A".equals(AppHelper.getStringOrDefault("actionHomeUpgrade", ""))) {
            super.showNotification(event);
            GalleryUtils.logAction("update", "general_update_download_show");
        }
    }

    @Override
    public void onUpdateResult(Activity activity, boolean updated) {
        super.onUpdateResult(activity, updated);
    }

    @Override
    public void onUpdateStarted() {
        // Unlike the home checker, this neither shows progress nor resets the stored counters
        // before the check.
        if (AppStateManager.instance.hasGalleryHome()) {
            return;
        }
        if (Objects.isNull(this.activity)) {
            return;
        }
        getUpgradeManager().startUpdateCheck(this.activity);
        // The toast appears 500 ms after the check starts.
        SmartAsyncTask.create().postDelayed(500, new Runnable() {
            @Override
            public final void run() {
                ToastUtils.showColoredToast(ResourceUtils.getString(R.string.check_update_container), ResourceUtils.getColor(R.color.cFF9F0A));
            }
        });
    }

    @Override
    public void onUpdateDownloaded(Activity activity) {
        super.onUpdateDownloaded(activity);
    }

    @Override
    public void onUpdateCancelled() {
    }

    @Override
    public void setProgressVisible(boolean visible) {
    }

    // 有待处理的升级时始终显示升级项
    @Override
    public void setItemVisible(boolean visible) {
        // A hide request is overridden while an upgrade is pending: setItemVisible(false) with
        // isPending() true sends true to the listener. A show request always passes through.
        if (!visible && isPending()) {
            visible = true;
        }
        UpdateListener listener = this.listener;
        if (Objects.nonNull(listener)) {
            listener.needShowUpdateItem(visible);
        }
    }
}
