/*
 * Decides which single home-screen dialog, if any, to show. showNextDialog first runs a set of
 * gates and then a priority chain in which the first dialog that appears ends the call. shownState
 * is 1 while a dialog is up and 2 while a lock-permission check is pending, and the
 * homeDialogDismiss event resets it to 0. needShowUpdateItem and the checkDisplayDialog event both
 * trigger the chain. onCreate starts the shared upgrade checker with this helper as its listener
 * and reads the consent status, and a required consent blocks the chain through consentRequired
 * and schedules a delayed handler message.
 */
package com.lorvizo.gallery.global.helper;

import app.ads3.AdManager;
import appconfig.AppConfig;
import appconfig.UpdateInfo;
import app.base.activity.BaseActivity;
import app.cloud2.CloudBackupHelper;
import app.hider.HiderConfig;
import com.google.android.ump.ConsentInformation;
import crash.CrashReporter;
import app.dialog.DialogClickListener;
import app.adconfig.AdConfig;
import app.dialog4.ActivityDialogListener;
import app.dialog4.DialogFactory;
import app.dialog4.HomeDialogCallback;
import app.gallery.ops.AskEmailDialogClickListener;
import app.gallery.ops.DialogRetryHandler;
import app.gallery.ops.HomeDialogDismissListener;
import app.consent.ConsentManager;
import app.registry.ServiceRegistry;
import detail.support.PlaybackState;
import app.update2.HomeUpgradeChecker;
import app.update2.UpdateListener;
import app.update2.UpgradeTracker;
import app.detail.GalleryUtils;
import app.detail.CallbackAdapter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.google.android.ump.UserMessagingPlatform;
import com.lorvizo.bases.component.dialog.AppCommonDialog;
import com.lorvizo.bases.global.dialog.RequestFeatureDialog;
import com.lorvizo.bases.router.provider.CloudProvider;
import com.lorvizo.bases.router.provider.LockPermissionProvider;
import com.lorvizo.bases.router.provider.LockProvider;
import com.lorvizo.bases.router.provider.SettingProvider;
import com.lorvizo.gallery.global.dialog.NoticeSetPasswordDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import app.helper.AppHelper;
import app.lifecycle.Disposable;

import java.util.Objects;

public class DialogDisplayHelper implements UpdateListener, DefaultLifecycleObserver {
    public BaseActivity activity;
    public int shownState;//0 none, 1 dialog shown, 2 checkLockPermission
    /**
     * When set, needShowUpdate calls are forwarded to it.
     */
    public UpdateListener listener;
    //是否有更新
    public boolean updateNeeded;
    //是否需要显示同意弹窗
    public boolean consentRequired;
    public boolean lockPermissionReady;
    public AppCommonDialog noticeDialog;
    public LockPermissionProvider lockPermissionProvider;
    /**
     * Created lazily on the main looper in onCreate; onDestroy clears all its messages.
     */
    public Handler handler;
    /**
     * When set, the floating home dialog is dismissed after the ask-like or rate-us dialog shows.
     */
    public HomeDialogCallback homeDialogController;
    /**
     * When true, showNextDialog stops after the cloud checks, before the new-feature and
     * request-feature steps.
     */
    public boolean cloudErrorPending;

    public DialogDisplayHelper(BaseActivity act) {
        this.activity = act;
        shownState = 0;
        lockPermissionReady = false;

        // All three observers are bound to the activity's lifecycle, so they stop with it.
        LiveEventBus.get("homeDialogDismiss", Integer.class).observe(act, new Observer<Integer>() {
            @Override
            public void onChanged(Integer stage) {
                shownState = 0;
            }
        });

        LiveEventBus.get("checkDisplayDialog", Integer.class).observe(act, new Observer<Integer>() {//检测是否有弹窗可以显示
            @Override
            public void onChanged(Integer integer) {
                if (HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid()) {
                    showNextDialog();
                }
            }
        });

        LiveEventBus.get("consentDialogDismiss", Integer.class).observe(act, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Lifts the upgrade suspension that onCreate sets when consent is required.
                UpgradeTracker.Holder.INSTANCE.setHomeSuspended(false);
            }
        });
    }

    /**
     * 未设置邮箱时，记录询问设置邮箱的次数
     */
    public static void recordAskEmailCount(int count) {
        if (!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid()) {
            return;
        }
        String email = AppHelper.getStringOrDefault("userEmail", null);
        if (!TextUtils.isEmpty(email)) {
            return;
        }
        int askTimes = AppHelper.getInt("askSetEmail", -1);
        // A missing key reads as -1 and returns here. For example, a stored 2 is overwritten with
        // count, while a stored 0 or 4 stays unchanged.
        if (askTimes <= 0 || askTimes > 3) {//只在 0 < askSetEmail <= 3 时记录
            return;
        }
        AppHelper.putInt("askSetEmail", count);
    }

    /**
     * 按顺序检查并显示首页弹窗
     */
    public final void showNextDialog() {
        // The gates run in this order: activity present, guide already seen, no consent pending,
        // update signalled, valid space password and ads not yet loaded. Past them, each step that
        // shows a dialog sets shownState to 1 and returns.
        if (activity == null) {
            CrashReporter.getInstance().log("ddh: activity is null!");
            return;
        }
        //第一次启动不会弹窗，因为第一次启动要显示引导页
        boolean needShowGuide = AppHelper.getBoolean("needShowGuide", true);
        if (needShowGuide) {
            return;
        }
        if (consentRequired) {
            return;
        }
        //更新时
        if (!updateNeeded) {
            return;
        }


        // 如果未进入私密空间，不显示弹框
        if (!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid()) {
            return;
        }

        //广告加载过之后
        if (AdManager.Holder.INSTANCE.loaded) {
            return;
        }

        //2 高权限检查中
        if (shownState == 2) {
            // The provider fetched earlier is rechecked and its result ignored; shownState stays
            // 2, so the chain below does not run.
            checkLockPermission(false);
        }
        //尚未显示弹窗
        if (shownState < 1) {
            // The provider is fetched afresh, and if it reports handling the resume, state 2 makes
            // later calls only recheck it.
            if (checkLockPermission(true)) {
                shownState = 2;
                return;
            }

            //尝试显示评论窗口
            boolean needReturn = false;
            //反馈窗口
            SettingProvider provider = GalleryUtils.getSettingProvider();
            boolean show = false;
            // Activity was checked non-null at the top, so the else branch runs only when the
            // stored flag is set, giving false.
            if (provider != null) {
                boolean isAskLikeShown = AppHelper.getBoolean("ask_like_display", false);
                if (activity != null && !isAskLikeShown) {//显示过就不显示了
                    show = provider.displayAskLikeDialog(activity);
                } else {
                    show = !isAskLikeShown;
                }
            }
            if (show) {
                shownState = 1;
                needReturn = true;
                //关闭悬浮框
                if (homeDialogController != null) {
                    homeDialogController.dismissHomeDialog();
                }
            }

            // Rate-us and then thanks are each tried only if no earlier dialog showed.
            if (!needReturn) {//商城评价
                provider = GalleryUtils.getSettingProvider();
                if (provider != null) {
                    show = provider.displayRateUsDialog(activity);
                } else {
                    show = false;
                }
                if (show) {
                    shownState = 1;
                    needReturn = true;
                    //关闭悬浮框
                    if (homeDialogController != null) {
                        homeDialogController.dismissHomeDialog();
                    }
                }
            }

            if (!needReturn) {//感谢弹窗
                provider = GalleryUtils.getSettingProvider();
                if (provider != null) {
                    show = provider.displayThanksDialog(activity);
                } else {
                    show = false;
                }
                if (show) {
                    shownState = 1;
                    needReturn = true;
                }
            }

            if (!needReturn) { //首次导入文件，且未设置私密空间密码，弹出密码提示框
                if (activity != null && HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordEmpty()) {
                    int firstImportFile = AppHelper.getInt("firstImportFile", 0);
                    // The prompt fires only when the stored value is exactly 1, and it bumps the
                    // value to 2 before showing, so later calls skip it.
                    if (firstImportFile == 1) {
                        AppHelper.putInt("firstImportFile", 2);
                        NoticeSetPasswordDialog setPasswordDialog = new NoticeSetPasswordDialog(activity, 3);
                        setPasswordDialog.listener = new ActivityDialogListener(activity, 3);
                        setPasswordDialog.show();
                        needReturn = true;
                    }
                }
            }

            // 已显示弹窗时结束
            if (needReturn) {
                shownState = 1;
                return;
            }

            //询问设置邮箱达到2次后，提醒用户设置邮箱
            String email = AppHelper.getStringOrDefault("userEmail", null);
            // All four conditions are needed: no stored email, a non-empty space password,
            // askSetEmail of at least 2 and the notice flag still false.
            if (TextUtils.isEmpty(email) &&
                    !HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordEmpty() &&
                    AppHelper.getInt("askSetEmail", -1) >= 2 &&
                    !AppHelper.getBoolean("setEmailNoticeShow", false)) {
                needReturn = true;
            }
            if (needReturn) {
                shownState = 1;
                DialogFactory.showEmailNoticeDialog(activity, new AskEmailDialogClickListener(this)).setOnDismissListener(new HomeDialogDismissListener(this));
                return;
            }

            //入侵者提示
            int showTime = AppHelper.getInt("intruderNoticeDialogShow", 0);
            // Both branches stop the chain when hasIntruderNotice is true; showTime matters again
            // later, where a positive value also suppresses the new-feature dialog.
            if (showTime > 0) {
                if (hasIntruderNotice()) {
                    shownState = 1;
                    return;
                }
            } else if (hasIntruderNotice()) {
                shownState = 1;
                return;
            }

            //云盘提醒
            boolean cloudPermissionShowed = hasCloudError();
            // The pending cloud notice is tried only when no cloud error notice showed.
            boolean addCloudNoticed = !cloudPermissionShowed && hasPendingNotice();
            if (cloudPermissionShowed || addCloudNoticed) {
                shownState = 1;
                return;
            }

            if (cloudErrorPending) {
                return;
            }

            // 新特性弹窗 仅提示1次；入侵者提示显示过时不再请求其他弹窗
            if (showNewFeatureDialog() || showTime > 0) {
                return;
            }

            if (RequestFeatureDialog.successPending) {
                RequestFeatureDialog.SuccessDialogHelper.showSuccessDialog(activity, true);
            }
        }
    }

    public final boolean hasIntruderNotice() {
        LockProvider provider = ServiceRegistry.get(LockProvider.class);
        // A missing LockProvider counts as true, so the chain stops at the intruder step.
        return provider == null || 0 != provider.checkIntruderNoticeDialog(activity);
    }

    //高权限弹窗
    public final boolean checkLockPermission(boolean newInstance) {
        if (newInstance) {
            lockPermissionProvider = ServiceRegistry.getOrCreate(LockPermissionProvider.class);
        }
        return activity != null && lockPermissionProvider != null &&
                lockPermissionProvider.onHomeActivityResume(activity);
    }

    /*新特性弹窗*/
    public final boolean showNewFeatureDialog() {
        if (activity == null) return false;
        // Shows once, after the stored open-app counter exceeds 2 (for example 3), and then sets a
        // flag so it never repeats.
        boolean hasShowNewFeature = AppHelper.getBoolean("has_show_new_feature", false);
        int status = AppHelper.getInt("open_app_new_feature_count", 0);
        if (!hasShowNewFeature && status > 2){
            RequestFeatureDialog featureDialog = new RequestFeatureDialog(activity, true);
            featureDialog.show();
            AppHelper.putBoolean("has_show_new_feature", true);
            return true;
        }
        return false;
    }

    @Override
    public void needShowUpdate() {
        if (listener != null) {
            listener.needShowUpdate();
        }
    }

    @Override
    public void needShowUpdateItem(boolean isHomeExist) {
        // Satisfies the update gate of showNextDialog; without an existing home screen the chain
        // waits for a later checkDisplayDialog event.
        updateNeeded = true;
        lockPermissionReady = true;
        if (isHomeExist) {
            showNextDialog();
        }
    }

    /**
     * 展示云盘提示弹窗
     */
    public boolean showNoticeDialog() {
        // Returns true while a notice is already up; otherwise it returns whether
        // CloudBackupHelper produced a dialog, whose confirm button opens cloud login.
        if (noticeDialog != null && noticeDialog.isShowing()) {//防止多次弹出
            return true;
        }
        noticeDialog = CloudBackupHelper.showCloudDialog(activity, new DialogClickListener() {
            @Override
            public void dialogClick(View v, int position, boolean confirm) {
                if (confirm) {
                    GalleryUtils.openCloudLogin(activity);
                }
            }
        });
        return noticeDialog != null;
    }

    public final boolean hasCloudError() {
        CloudProvider provider;
        // Returns false without an activity or a registered CloudProvider; otherwise the provider
        // decides and may show its error notice.
        if (activity != null && (provider = ServiceRegistry.get(CloudProvider.class)) != null) {
            return provider.needShowCloudErrorNotice(activity, true);
        }
        return false;
    }

    /**
     * When true, hasPendingNotice tries to show the cloud notice dialog.
     */
    public boolean pendingNotice;

    public final boolean hasPendingNotice() {
        if (activity == null) {
            return false;
        }
        if (pendingNotice) {
            return showNoticeDialog();
        }
        return false;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        UpgradeTracker tracker = UpgradeTracker.Holder.INSTANCE;
        boolean required = false;
        if (activity != null) {
            UpdateInfo updateInfo = AppConfig.current.updateInfo;
            // Registers the tracker with the Play app update manager at most once, and only when
            // the config holds a complete update record.
            if (updateInfo != null && updateInfo.version != null && updateInfo.url != null && tracker.listenerRegistration == null) {
                (tracker.listenerRegistration = AppUpdateManagerFactory.create(activity)).registerListener(tracker);
            }
            // The checker lives on the tracker singleton and is shared, so each onCreate rebinds
            // its listener, activity and Disposable before starting it.
            if (tracker.homeChecker == null) {
                tracker.homeChecker = new HomeUpgradeChecker();
            }
            HomeUpgradeChecker checker = tracker.homeChecker;
            checker.listener = this;
            checker.activity = activity;
            checker.disposable = new Disposable();
            checker.start(activity);
            if (AdConfig.isAppUpdateHome(activity)) {
                checker.getUpgradeManager2().checkForUpdateAsync(activity, new CallbackAdapter(checker, 1));
            }
            // While the guide is still pending, bit 1 of disablePatched is set on the checker.
            if (AppHelper.getBoolean("needShowGuide", true)) {
                tracker.homeChecker.disablePatched |= 1;
            }
        }

        if (activity != null) {
            Objects.requireNonNull(ConsentManager.getInstance());
            int consentStatus;
            // Consent status falls back to 0 when the UMP SDK returns null or throws; only the
            // REQUIRED status string marks consent as needed.
            try {
                ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(activity);
                if (consentInfo != null) {
                    consentStatus = consentInfo.getConsentStatus();
                } else {
                    consentStatus = 0;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                consentStatus = 0;
            }
            // The result is kept both in the static PlaybackState.playing and in consentRequired,
            // which blocks showNextDialog.
            PlaybackState.playing = "REQUIRED".equals(ConsentManager.statusToString(consentStatus));

            if (PlaybackState.playing) {// 弹框
                if (handler == null) {
                    handler = new DialogRetryHandler(this, Looper.getMainLooper());
                }
                // Posts message 1024 to the DialogRetryHandler after 300 ms.
                handler.sendEmptyMessageDelayed(1024, 300);
            }
            consentRequired = PlaybackState.playing;//弹窗控制
            required = consentRequired;
        }
        // Home upgrade prompts stay suspended until a consentDialogDismiss event arrives.
        if (required) {
            UpgradeTracker.Holder.INSTANCE.setHomeSuspended(true);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // With the activity cleared, showNextDialog logs and returns; removing all handler
        // messages keeps the delayed consent message from running afterwards.
        activity = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {}

}
