/*
 * Drives the home-screen upgrade prompt on top of BaseUpgradeChecker: it decides when the download
 * notification appears, when the upgrade dialog opens and whether the upgrade item is visible, and
 * reports item and dialog requests through the UpdateListener field. The choice the user made in a
 * dialog is shared with the settings flow through the stored strings "actionHomeUpgrade" and
 * "actionSetUpgrade", which the dialog callbacks write and showNotification reads. Callers must
 * set activity, and a disposable whose value is a CoroutineScope, before startUpgradeDialog runs.
 * A notification held back by showNotification only sets delay, and resumeDeferred later hands it
 * to the parent's downloaded handling.
 */
package app.update2;

import java.util.Objects;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import kotlinx.coroutines.CoroutineScope;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.utils.task.SmartAsyncTask;

import app.detail.GalleryUtils;

import app.global.AppStateManager;

import app.helper.AppHelper;

import app.adconfig.AdConfig;

import app.dispatch2.UpgradeHelper;

import app.dispatch2.UpgradeManager2;

import hider.toast.ToastUtils;

import res.ResourceUtils;

import ui.ViewBindings;

import app.lifecycle.Disposable;

import app.upgrade.BaseUpgradeChecker;

import app.upgrade.UpgradeCheckCoroutine;

import app.upgradedialog.DialogListener;

import app.upgradedialog.UpgradeDialogEvent;

import notification.UpgradeNotification;

/**
 * 主页升级检查类，继承自 BaseUpgradeChecker，用于在主页上检查和提示应用升级。
 * 主要功能包括版本检查、显示升级对话框等。
 */
public class HomeUpgradeChecker extends BaseUpgradeChecker {

    // 当前页面
    public Activity activity;

    // 待处理的升级操作标志
    public boolean pending = false;

    // 升级监听器
    public UpdateListener listener;

    // 持有协程作用域
    public Disposable disposable;

    // 标志位：2 表示暂停，4 表示禁用
    public int disablePatched = 0;

    // 升级对话框显示标志
    public boolean showManualUpdateDialog = false;

    // 通知延迟标志
    public boolean delay = false;

    // 显示下载通知；通知已开启且处于特定页面时改为延后显示
    @Override
    public void showNotification(UpgradeNotification event) {
        // Acts only when either entry point stored the "A" version type; for any other stored
        // value nothing is shown, logged or deferred.
        if ("A".equals(AppHelper.getStringOrDefault("actionSetUpgrade", "")) || "A".equals(AppHelper.getStringOrDefault("actionHomeUpgrade", ""))) {
            // Used as a boolean: 1 shows the notification now, 0 defers it.
            int showNow;
            try {
                if (this.activity != null) {
                    NotificationManager manager = (NotificationManager) this.activity.getSystemService(Context.NOTIFICATION_SERVICE);
                    // areNotificationsEnabled exists only from API 24 (N), so older devices skip
                    // the query and show at once. A missing manager or disabled notifications also
                    // shows at once; deferral happens only with notifications enabled and a
                    // special activity reported by AppStateManager.
                    showNow = Build.VERSION.SDK_INT < Build.VERSION_CODES.N
                            || manager == null
                            || !manager.areNotificationsEnabled() ? 1 : AppStateManager.instance.containsSpecialActivity() ? 0 : 1;
                } else {
                    // With no activity there is no way to query the NotificationManager, so the
                    // notification is shown immediately.
                    showNow = 1;
                }
            } catch (Exception e) {
                // Any failure while checking falls back to showing rather than deferring.
                showNow = 1;
            }

            if (showNow != 0) {
                super.showNotification(event);
                GalleryUtils.logAction("update", "general_update_download_show");
            } else {
                // Nothing is shown here; resumeDeferred reads and clears this flag.
                this.delay = true;
            }
        }
    }

    // 升级结果回调，未升级时隐藏升级项
    @Override
    public void onUpdateResult(Activity activity, boolean updated) {
        super.onUpdateResult(activity, updated);
        // An updated result leaves the item state untouched in this method.
        if (!updated) {
            setItemVisible(false);
        }
    }

    // 开始升级：重置检查计数并延迟弹出提示
    @Override
    public void onUpdateStarted() {
        // Progress is set on the shared UpgradeHelper state even when no activity is attached; the
        // check itself needs the activity.
        Context context = this.context;
        if (Objects.nonNull(context)) {
            UpgradeHelper.instance.getState(context).setProgressVisible(true);
        }
        if (Objects.isNull(this.activity)) {
            return;
        }
        // The check starts before the counters are zeroed and the toast is scheduled; with no
        // activity none of the three happen.
        getUpgradeManager().startUpdateCheck(this.activity);
        // Zeroes the same counters that UpgradeResultHandler writes after a successful dialog
        // result.
        AppHelper.putInt("count_check_upgrade", 0);
        AppHelper.putInt("count_next_show_upgrade", 0);
        // The toast appears 500 ms after the check is started.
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
    public void setProgressVisible(boolean visible) {
        // The argument is ignored, so every call shows the upgrade item.
        setItemVisible(true);
    }

    // 判断是否需要在主页提示升级
    public final void checkShowOnHome() {
        // The key is the selected key plus "_home_setting_click"; a stored true stops the home
        // prompt, and a missing value counts as false.
        if (AppHelper.getBoolean(ViewBindings.getSelectedKey() + "_home_setting_click", Boolean.FALSE)) {
            return;
        }
        // The settings switch from AdConfig must also be on; the activity field is passed as the
        // context.
        if (!AdConfig.isAppUpdateSetting(activity)) {
            return;
        }
        UpgradeManager2 upgradeManager2 = getUpgradeManager2();
        // Only a known available update triggers the package download.
        if (upgradeManager2.isUpdateAvailable()) {
            Context context = activity.getApplicationContext();
            // The download runs as a task via execute, and its boolean result is handed back
            // through post before the listener is touched.
            SmartAsyncTask.create().execute(new Runnable() {
                @Override
                public void run() {
                    // The available version code is passed as its decimal string, e.g. 57 becomes
                    // "57".
                    boolean ret = AppHelper.primaryInstance.downloadUpdatePackage(context, String.valueOf(getUpgradeManager2().getAvailableVersionCode()));
                    SmartAsyncTask.create().post(new Runnable() {
                        @Override
                        public void run() {
                            if (ret) {
                                // The listener is read when the result arrives, so one set to null
                                // in the meantime is skipped.
                                UpdateListener listener = HomeUpgradeChecker.this.listener;
                                if (Objects.nonNull(listener)) {
                                    listener.needShowUpdate();
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Static form of setItemVisible, called from the anonymous dialog callbacks with the outer
     * checker.
     */
    public static void notifyItemState(HomeUpgradeChecker checker, boolean show) {
        UpdateListener listener = checker.listener;
        if (Objects.nonNull(listener)) {
            listener.needShowUpdateItem(show);
        }
    }

    // 设置升级项显示状态
    public final void setItemVisible(boolean visible) {
        UpdateListener listener = this.listener;
        if (Objects.nonNull(listener)) {
            listener.needShowUpdateItem(visible);
        }
    }

    // 恢复延迟方法，用于在之前延后时重新交由父类处理。
    public void resumeDeferred() {
        // Re-dispatches only if a notification was deferred and an activity is still attached;
        // delay is cleared in both cases, so a deferral with no activity is dropped.
        if (this.delay && Objects.nonNull(this.activity)) {
            super.onUpdateDownloaded(this.activity);
        }
        this.delay = false;
    }

    // 启动升级对话框
    public final void startUpgradeDialog() {
        Activity activity = this.activity;
        // Precondition: disposable is set and holds a CoroutineScope, otherwise this throws
        // NullPointerException or ClassCastException.
        CoroutineScope scope = (CoroutineScope) this.disposable.value;
        // Cancel and close clear the home action and hide the item; update stores the event's
        // version type as the home action and clears the settings one. Type "A" is logged as a
        // general update, any other type as a major one.
        DialogListener dialogListener = new DialogListener() {
            @Override
            public void onCancel(UpgradeDialogEvent event) {
                AppHelper.putString("actionHomeUpgrade", "");
                HomeUpgradeChecker.notifyItemState(HomeUpgradeChecker.this, false);
            }

            @Override
            public void onUpdate(UpgradeDialogEvent event) {
                AppHelper.putString("actionHomeUpgrade", event.getVersionType());
                AppHelper.putString("actionSetUpgrade", "");
                HomeUpgradeChecker.notifyItemState(HomeUpgradeChecker.this, false);
                if ("A".equals(event.getVersionType())) {
                    GalleryUtils.logAction("update", "general_update_update_open");
                } else {
                    GalleryUtils.logAction("update", "major_update_update_open");
                }
            }

            @Override
            public void onHide(UpgradeDialogEvent event) {
                // showManualUpdateDialog follows the dialog's visibility: false on hide, true on
                // show.
                HomeUpgradeChecker.this.showManualUpdateDialog = false;
            }

            @Override
            public void onShow(UpgradeDialogEvent event) {
                HomeUpgradeChecker.this.showManualUpdateDialog = true;
                if ("A".equals(event.getVersionType())) {
                    GalleryUtils.logAction("update", "general_update_show_open");
                } else {
                    GalleryUtils.logAction("update", "major_update_show_open");
                }
            }

            @Override
            public void onClose(UpgradeDialogEvent event) {
                AppHelper.putString("actionHomeUpgrade", "");
                HomeUpgradeChecker.notifyItemState(HomeUpgradeChecker.this, false);
                if ("A".equals(event.getVersionType())) {
                    GalleryUtils.logAction("update", "general_update_close_open");
                } else {
                    GalleryUtils.logAction("update", "major_update_close_open");
                }
            }
        };

        // Receives the Boolean outcome; false shows the upgrade item, true updates the stored
        // counters.
        UpgradeResultHandler processor = new UpgradeResultHandler(this);

        if (getUpgradeManager2().isUpdateAvailable()) {
            int versionCode = getUpgradeManager2().getAvailableVersionCode();
            // The coroutine gets the dialog callbacks and the result handler, so the outcome
            // arrives through the handler rather than a return value.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpgradeCheckCoroutine(
                    activity,
                    versionCode,
                    this,
                    dialogListener,
                    processor,
                    null));
        } else {
            // With no update available the dialog is skipped and the handler is given false, which
            // shows the upgrade item.
            processor.invoke(Boolean.FALSE);
        }
    }

    @Override
    public void onUpdateCancelled() {
    }

    /** The home prompt's switches, part of the upgrade settings. */
    public config.AppComponents.UpgradeConfig getConfig() {
        return homeupgrade.UpgradeConfigs.get();
    }

    /** The answer of the last update check: Play's update info, or null without one. */
    public com.google.android.play.core.appupdate.AppUpdateInfo getResult() {
        return getUpgradeManager2().appUpdateInfo;
    }

    /** Publishes whether the answer offers an update, as the first check does (startUpdateCheck). */
    public void handleResult(com.google.android.play.core.appupdate.AppUpdateInfo info) {
        // A null answer publishes false instead of asking whether an update exists.
        getUpgradeState().setReady(info != null && common.PinyinHelper.isUpdateAvailable(info));
    }
}
