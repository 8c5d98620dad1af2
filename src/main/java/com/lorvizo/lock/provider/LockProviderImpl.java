/*
 * Implements the lock provider interface as a thin layer over the shared LockSettings singleton,
 * PermissionManager and helper classes. Many methods only send a local broadcast whose action
 * comes from ConfigKeys, or hand a task to SmartAsyncTask, so the real work runs in receivers or
 * background tasks. State is shared through LockSettings fields that are mirrored into AppHelper
 * preferences, such as the intruder keys and the first-fingerprint flag. Intruder dialogs are
 * requested by posting FolderItemHolder objects on the "showIntruderDialog" event bus.
 * startBackgroundTask installs the bridge and decoder on PermissionManager and may start a config
 * fetch.
 */
package com.lorvizo.lock.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.global.MainApplication;

import com.lorvizo.bases.router.provider.LockProvider;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.database.db.HiderDatabase;
import com.lorvizo.lock.ui.dialog.ApplyPermissionDialog;
import com.lorvizo.lock.ui.home.component.FingerprintNoticeComponent;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.security.ActivityUtils;
import app.security.ConfigFetcher;
import app.security.PermissionManager;
import app.security.PrefsStore;
import app.security.SpecialPermissionChecker;

import app.helper.AppHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.animation.FingerprintHelper;
import app.animation.LockServiceManager;
import app.animation.NotificationPermissions;

import app.lock.RefreshTask;
import app.lock.CameraAppScanner;
import app.lock.GuardedRunTask;
import app.lock.LockSettings;
import app.lock.PreferenceUpdateTask;

import app.common.CameraUtils;

import locale.LocaleHelper;

import app.bridge.LockSettingsBridge;
import app.decode.DecodeFunction;
import app.time.DateUtils;
import fingerprint.FingerprintConfig;
import app.adconfig.AdConfig;
import app.detail.GalleryUtils;
import app.config2.ConfigKeys;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import callback.StateCallback;
import app.dialog.DialogClickCallback;
import app.dialog.DialogClickListener;
import app.dialog3.DialogFactory;
import app.storage2.IntruderInfo;
import app.model3.FolderItemHolder;

public class LockProviderImpl implements LockProvider {

    @Override
    public boolean hasShowIntruderDialog() {
        LockSettings lockSettings = LockSettings.Holder.INSTANCE;
        // True for a new intruder, or for a stored intruder detail last asked about more than 24
        // hours ago (86,400,000 ms). For example, a detail asked about 25 hours ago gives true.
        return lockSettings.newIntruder || (!TextUtils.isEmpty(lockSettings.intruderDetail) && System.currentTimeMillis() - lockSettings.askIntruderTime > 24 * 3600 * 1000L);
    }

    @Override
    public void skipCameraPage() {
        // The broadcast carries only the ConfigKeys action; any receiver registered for that
        // action does the work.
        LocalBroadcastManager.getInstance(MainApplication.appContext).sendBroadcast(new Intent(ConfigKeys.sessionKey));
    }

    @Override
    public boolean isSetPassword() {
        // Either a stored pattern or a stored PIN counts as a password.
        boolean patternEmpty = TextUtils.isEmpty(AppHelper.getString("lock_pattern"));
        boolean hasPassword = !TextUtils.isEmpty(AppHelper.getString("pin_code"));
        return !patternEmpty || hasPassword;
    }

    @Override
    public boolean isServiceRunning(Context context) {
        return LockServiceManager.getInstance().isLockServiceRunning(context);
    }

    @Override
    public void skipLockGPPage(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ConfigKeys.rootKey));
    }

    @Override
    public void asyncGetCameraPackage() {
        LockSettings lockSettings = LockSettings.Holder.INSTANCE;
        SmartAsyncTask.create().execute(new CameraAppScanner(lockSettings, MainApplication.appContext));
    }

    @Override
    public void clearSkipThirdLock(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ConfigKeys.userKey));
    }

    @Override
    public void stopService(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ConfigKeys.cacheKey));
    }

    @Override
    public void startBackgroundTask(Context context) {
        LockSettings lockSettings = LockSettings.Holder.INSTANCE;
        SmartAsyncTask task = SmartAsyncTask.create();
        // Bridge and decoder are set on the singleton before anything below reads them.
        PermissionManager.getInstance().bridge = new LockSettingsBridge(lockSettings);
        PermissionManager.getInstance().decoder = DecodeFunction.INSTANCE;
        PermissionManager permissionManager = PermissionManager.getInstance();
        Context appContext = MainApplication.appContext;
        String localeTag = LocaleHelper.getLanguageTag();
        PrefsStore prefsStore = PrefsStore.getInstance();
        String savedLanguage = "";
        try {
            // A failed read leaves savedLanguage empty, so any non-empty OS language then counts
            // as a change.
            savedLanguage = prefsStore.getPrefs(appContext).getString("LangOs", "");
        } catch (Exception e) {
            // 读取失败时按空值处理
        }
        String osLanguage = permissionManager.getOsLanguage(appContext);
        // The new value is stored under "LangOs", so the next start compares against this run's
        // language.
        boolean languageChanged = !TextUtils.equals(savedLanguage, osLanguage);
        if (languageChanged) {
            PrefsStore.getInstance().putString(appContext, "LangOs", osLanguage);
        }
        permissionManager.log("initPermission, isLongOsChanged:" + languageChanged);
        // Reached only if the decoder is still null after the assignment above; the exception
        // stops the method before any fetch or refresh.
        if (permissionManager.decoder == null) {
            throw new RuntimeException("Please invoke setZoeDecode in advance and config customSecret = \"YOUR_CUSTOM_SECRET\" in DynamicEncryptExt");
        }
        boolean netAvailable = ActivityUtils.isNetworkAvailable(appContext);
        permissionManager.log("initPermission, isNetAvailable:" + netAvailable);
        permissionManager.localeTag = localeTag;
        // 语言未变且已有配置时，仅在联网且当天未拉取过时重新拉取
        fetchConfig:
        {
            if (!languageChanged && permissionManager.permissionConfig != null && permissionManager.guideConfig != null) {
                if (!netAvailable) {
                    break fetchConfig;
                }
                long now = System.currentTimeMillis();
                long lastFetchTime = permissionManager.getLastFetchTime(appContext);
                if (TextUtils.equals(DateUtils.formatDay(now), DateUtils.formatDay(lastFetchTime))) {
                    break fetchConfig;
                }
            }
            // Started on a plain thread rather than SmartAsyncTask, with null as the third
            // argument.
            new Thread(new ConfigFetcher(permissionManager, appContext, null, netAvailable, languageChanged, localeTag)).start();
        }
        // Refresh is queued on every call, whether or not a fetch started.
        task.execute(new RefreshTask(lockSettings));
    }

    @Override
    public void startLockService(Activity activity) {
        LockSettings lockSettings = LockSettings.Holder.INSTANCE;
        if (lockSettings.hasOverlayPermission()) {
            // The notification permission is requested only when the service is already running;
            // the start call below runs either way once overlay permission exists.
            if (activity != null && LockServiceManager.getInstance().isLockServiceRunning(activity)) {
                NotificationPermissions.requestNotificationPermission(activity);
            }
            LockServiceManager.getInstance().startLockService(MainApplication.appContext, "SelfPasswordActivityShow");
        }
    }

    @Override
    public void startFetcherDeviceApp() {
        LockSettings lockSettings = LockSettings.Holder.INSTANCE;
        SmartAsyncTask.create().execute(new GuardedRunTask(lockSettings));
    }

    @Override
    public void rescanApp() {
        SmartAsyncTask.create().execute(new Runnable() {
            @Override
            public void run() {
                LockSettings.Holder.INSTANCE.refreshAppList(MainApplication.appContext);
            }
        });
    }

    @Override
    public void setAskIntruderCount(boolean setCount, boolean remindTommorwo) {
        // With remindTommorwo, the ask time is set to now, which holds the intruder prompt off for
        // 24 hours under the rule in hasShowIntruderDialog. Otherwise the stored detail is cleared
        // and, if setCount is set, the ask counter goes up by one. Each change is written both to
        // memory and to preferences.
        if (remindTommorwo) {
            LockSettings lockSettings = LockSettings.Holder.INSTANCE;
            lockSettings.askIntruderTime = System.currentTimeMillis();
            AppHelper.putLong("ask_intruder_time", lockSettings.askIntruderTime);
        } else {
            LockSettings lockSettings = LockSettings.Holder.INSTANCE;
            lockSettings.intruderDetail = "";
            AppHelper.putString("ask_intruder_detail", "");
            if (setCount) {
                lockSettings.askIntruderCount++;
                AppHelper.putInt("ask_intruder_count", lockSettings.askIntruderCount);
            }
        }
    }

    @Override
    public void updatePermissionData(Context context) {
        LockSettings lockSettings = LockSettings.Holder.INSTANCE;
        String localeTag = LocaleHelper.getLanguageTag();
        SmartAsyncTask.create().execute(new PreferenceUpdateTask(lockSettings, localeTag));
    }

    @Override
    public void debugStartInBackgroundPage(Activity activity) {
        ApplyPermissionDialog dialog = new ApplyPermissionDialog(activity);
        dialog.launchGuide(activity, 3, 0);
    }

    @Override
    public void debugForcePermission(Activity activity, int type) {
        // Debug entry: types 19, 20 and 21 create dialog kinds 3, 1 and 2; any other type does
        // nothing.
        switch (type) {
            case 19:
                DialogFactory.createPermissionDialog(activity, 3);
                break;
            case 20:
                DialogFactory.createPermissionDialog(activity, 1);
                break;
            case 21:
                DialogFactory.createPermissionDialog(activity, 2);
                break;
        }
    }

    @Override
    public void debuFingerprintgUnlock(Activity activity, boolean fingerprint) {
    }

    @Override
    public void debugFingerprintNotice(final Activity activity, ViewGroup parent) {
        // Debug hook: the notice's reset opens a password dialog and its state change opens a
        // fingerprint dialog, both with empty click handlers.
        FingerprintNoticeComponent.show(parent, activity, new StateCallback() {
            @Override
            public void reset() {
                DialogFactory.createPasswordDialog(activity, 1, new DialogClickListener() {
                    @Override
                    public void dialogClick(View v, int little, boolean log) {

                    }
                }).show();
            }

            @Override
            public void onStateChanged(boolean success) {
                DialogFactory.createFingerprintDialog(activity, 1, new DialogClickListener() {
                    @Override
                    public void dialogClick(View v, int little, boolean log) {

                    }
                }, new DialogClickCallback() {
                    @Override
                    public void dialogClick(View v, int little, boolean log) {

                    }
                }).show();
            }
        });
    }

    @Override
    public int checkIntruderNoticeDialog(androidx.appcompat.app.AppCompatActivity context) {
        // Returns 0 for a null context or when neither case applies. It returns 2 when the
        // intruder feature was on at entry, in which case a background task may post a list. It
        // returns 1 when a stored intruder detail is due; that is set later, so it replaces 2.
        if (context == null) {
            return 0;
        }
        LockSettings lockSettings = LockSettings.Holder.INSTANCE;
        boolean intruderEnabled = lockSettings.intruderEnabled;
        if (intruderEnabled) {
            // intruderEnabled was read before this call, so this run still goes on to start the
            // task below.
            if (!CameraUtils.hasCameraPermission(context)) {
                lockSettings.setIntruderEnabled(false);
            }
        }
        int returnPoint = 0;
        if (intruderEnabled) {
            returnPoint = 2;
            SmartAsyncTask task = SmartAsyncTask.create();
            // The task is registered as an observer of the activity's lifecycle.
            context.getLifecycle().addObserver(task);
            task.execute(new Runnable() {
                @Override
                public void run() {
                    FolderItemHolder data = new FolderItemHolder(2);
                    data.mode = 8;
                    List<IntruderInfo> intruders = HiderDatabase.getInstance(MainApplication.appContext).fakeSpaceInfoDao().getAll();
                    // With no records, the default holder (kind 2, mode 8) is posted unchanged.
                    if (intruders.size() > 0) {
                        final int limit = 3;
                        ArrayList<IntruderInfo> items = new ArrayList<>(limit);
                        HashSet<String> distinct = new HashSet<>();
                        int except = 0;
                        // Walks from the last record to the first; each unchecked record adds to
                        // except, and a package name is added at most once. Example: unchecked
                        // records a, b, a give except 3 and items [last a, b].
                        for (int i = intruders.size() - 1; i >= 0; i--) {
                            IntruderInfo info = intruders.get(i);
                            if (!info.isChecked) {
                                except++;
                                if (distinct.add(info.packageName) && items.size() <= 4) {
                                    items.add(info);
                                }
                            }
                        }
                        // If every record is checked, this task posts nothing.
                        if (items.size() <= 0) {
                            return;
                        }
                        data = new FolderItemHolder(items, except);
                    }
                    LiveEventBus.get("showIntruderDialog", FolderItemHolder.class).post(data);
                }
            });
        }
        FolderItemHolder source;
        // Same 24-hour rule as hasShowIntruderDialog, applied only while intruderSet is false. The
        // detail is split on ':' into package, app name and timestamp; "p:App:1000" gives anchor
        // package p, name App and time 1000. Any other number of parts falls back to kind 2.
        if (!lockSettings.intruderSet && !TextUtils.isEmpty(lockSettings.intruderDetail) && System.currentTimeMillis() - lockSettings.askIntruderTime > 24 * 3600 * 1000L) {
            String[] info = lockSettings.intruderDetail.split(":");
            if (info.length == 3) {
                IntruderInfo intruder = new IntruderInfo();
                intruder.packageName = info[0];
                intruder.appName = info[1];
                intruder.timestamp = Long.parseLong(info[2]);
                source = new FolderItemHolder(1);
                source.anchor = intruder;
                returnPoint = 1;
            } else {
                source = new FolderItemHolder(2);
            }
        } else {
            source = new FolderItemHolder(2);
        }
        // Posted on every call with a non-null context, separately from any post made by the
        // background task.
        LiveEventBus.get("showIntruderDialog", FolderItemHolder.class).post(source);
        return returnPoint;
    }

    @Override
    public void setNewIntruder(boolean set) {
        LockSettings lockSettings = LockSettings.Holder.INSTANCE;
        // Preferences are written only when the value actually changes.
        if (lockSettings.newIntruder != set) {
            lockSettings.newIntruder = set;
            AppHelper.putBoolean("is_new_intruder", set);
        }
    }

    @Override
    public void skipLockSettingPage(boolean question) {
        if (question) {
            LocalBroadcastManager.getInstance(MainApplication.appContext).sendBroadcast(new Intent(ConfigKeys.lockSettingsKey));
        } else {
            LocalBroadcastManager.getInstance(MainApplication.appContext).sendBroadcast(new Intent(ConfigKeys.confirmSecurityKey));
        }
    }

    @Override
    public void sendLockClickEvent(Context context) {
        if (context == null) {
            return;
        }
        try {
            FingerprintConfig manager = FingerprintHelper.createFingerprintChecker(context);
            boolean supportA = FingerprintHelper.isFingerprintDeviceTypeA(manager);
            // The flag starts true and is cleared by whichever event is logged, so only the first
            // click logs one of three events. Later clicks log nothing. If the helper throws
            // first, the flag stays true and the next click tries again.
            boolean first = AppHelper.getBoolean("lock_first_judge_fingerprint", true);
            if (first && !supportA) {
                GalleryUtils.logOnCreateClick("home_applock_click_unsupport_fingerprint");
                AppHelper.putBoolean("lock_first_judge_fingerprint", false);
                return;
            }
            boolean supportB = FingerprintHelper.isFingerprintDeviceTypeB(manager);
            if (first && !supportB) {
                GalleryUtils.logOnCreateClick("home_applock_click_support_fingerprint_unset");
                AppHelper.putBoolean("lock_first_judge_fingerprint", false);
                return;
            }
            if (first) {
                GalleryUtils.logOnCreateClick("home_applock_click_support_fingerprint_set");
                AppHelper.putBoolean("lock_first_judge_fingerprint", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendAppOpenEvent() {
        // Logs "app_open" only when the special permission is granted; plans 0, 1 and 2 map to A,
        // B and C, and any other value maps to D.
        if (SpecialPermissionChecker.getInstance().isGranted(MainApplication.appContext)) {
            int lockExperimentPlan = AdConfig.getLockExperimentPlan(MainApplication.appContext);
            String type;
            switch (lockExperimentPlan) {
                case 0:
                    type = "A";
                    break;
                case 1:
                    type = "B";
                    break;
                case 2:
                    type = "C";
                    break;
                default:
                    type = "D";
                    break;
            }
            GalleryUtils.logLockCore("app_open", type);
        }
    }

    @Override
    public void onRequestPermissionsResult(Context context, int requestCode) {
        NotificationPermissions.handlePermissionResult(context, requestCode);
    }

    @Override
    public void unLockFail(int pos) {
    }
}
