/*
 * Shows the lock screen for the app given in the "intent_app_info" extra, placing a LockWindow's
 * view in the content area, and finishes if the extra is not an AppItem. LockWindow calls back
 * into onVerified on success. That path handles the intruder prompt, clears the shared ad
 * container, records the unlock time, broadcasts the package name and may close all activities for
 * the settings package. The fingerprint checker taken from the window is started each time a start
 * or cancel event arrives on LiveEventBus and stopped in onPause and onDestroy. intruderAsked
 * makes sure the intruder prompt is triggered from either onVerified or onStop, not both.
 */
package com.lorvizo.lock.ui.lockwindow.windows;

import app.detail.GalleryUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.lorvizo.bases.router.provider.SettingProvider;
import com.lorvizo.lock.databinding.LockActivityAppWindowBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.base.activity.BaseActivity;

import lock.screen.LockScreenCallback;

import app.lockwindow.view.LockWindow;

import fingerprint.FingerprintConfig;

import eventbus.EventBusHolder;

import app.animation.FingerprintHelper;

import app.ads3.AdManager;

import app.config2.ConfigKeys;

import app.config.SettingsStore;

import app.global.AppStateManager;

import app.lock.LockSettings;

import taskdispatch.LockBannerAdHelper;

import app.appinfo.AppItem;

import trace.CoverCache;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class LockAppActivity extends BaseActivity<LockActivityAppWindowBinding>
        implements LockScreenCallback {
    /**
     * Set from the intent extra; if null, onVerified only finishes.
     */
    public AppItem appInfo;
    public LockWindow windowHelper;
    public boolean backPressed;
    public FingerprintConfig banner;

    public static final int ACTION_NONE = 0;

    @Override
    public boolean needLoadOpenAd() {
        return false;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onReset() {

    }

    /**
     * Set by onVerified, or by onStop the first time it runs, so handleAskIntruder is reached at
     * most once per instance.
     */
    public boolean intruderAsked = false;

    @Override
    public void onVerified(AppItem appInfo) {
        SettingProvider provider = GalleryUtils.getSettingProvider();
        if (provider != null) {
            provider.triggerTiming2();
        }
        if (windowHelper != null) {
            // Passes the window's failed-attempt count; intruderAsked is set even if no intruder
            // helper exists, so onStop will not try again.
            if (windowHelper.intruderHelper != null && windowHelper.appInfo != null) {
                windowHelper.intruderHelper.handleAskIntruder(windowHelper.appInfo, windowHelper.failedAttempts);
            }
            intruderAsked = true;
        }

        LockBannerAdHelper helper = LockBannerAdHelper.getInstance();
        // Empties the container held by the singleton helper and drops the reference, so the
        // helper keeps no views from this screen.
        ViewGroup container = (ViewGroup) helper.container;
        if (container != null) {
            container.removeAllViews();
        }
        helper.container = null;

        // 解锁
        LockSettings.Holder.INSTANCE.lastUnlockTime = System.currentTimeMillis();
        // The unlock time above is recorded even when appInfo is null.
        if (this.appInfo == null) {
            finish();
            return;
        }
        String packageName = this.appInfo.folderName;
        // folderName is sent as "package_name" in a local broadcast on ConfigKeys.retryKey.
        Intent intent = new Intent(ConfigKeys.retryKey);
        intent.putExtra("package_name", packageName);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        if (TextUtils.equals(this.appInfo.folderName, "com.android.settings")) {
            // Default "1", and an empty stored value also counts as "1". When it is "1", all
            // activities are finished unless isCloudLogin is true for the top activity or that
            // activity's simple class name is SignInHubActivity; a null top activity finishes all.
            String value = SettingsStore.getString(this, "is_finish_all_unlock_settings", "1");
            if (TextUtils.isEmpty(value)) {
                value = "1";
            }
            if (value.equals("1")) {
                AppStateManager appStateManager = AppStateManager.instance;
                Activity currentActivity = appStateManager.getTopActivity();
                if (!appStateManager.isCloudLogin(currentActivity)) {
                    if (currentActivity == null) {
                        appStateManager.finishAllActivities();
                    } else {
                        String name = currentActivity.getClass().getSimpleName();
                        if (!name.equals("SignInHubActivity")) {
                            appStateManager.finishAllActivities();
                        }
                    }
                }
            }
        }
        // Reached on every path except the null-appInfo return, which finishes on its own.
        finish();
    }

    // 统一释放banner的方法
    public void releaseBanner() {
        // Stops only, without clearing a listener; any Throwable from stop is logged, not
        // rethrown.
        try {
            if (banner != null) {
                banner.stop();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void showBanner() {
        if (windowHelper == null) {
            return;
        }

        // Clears the shared CoverCache and writes a marker into its buffer, which the code casts
        // to StringBuilder.
        CoverCache coverCache = CoverCache.getInstance();
        coverCache.clear();
        ((StringBuilder) coverCache.buffer).append("LockAppActivity sa").append(";\n");

        // Re-read from the window on every call, so the current config is used. It is stopped
        // before restart so repeated events never run two checks, and windowHelper is registered
        // with EventBusHolder before the shared listener is created once and started.
        banner = windowHelper.fingerprintConfig;
        if (banner != null && LockSettings.Holder.INSTANCE.fingerprintEnabled
                && FingerprintHelper.isFingerprintAvailable(this, banner)) {
            releaseBanner();
            if (banner != null) {
                EventBusHolder.getInstance().register(windowHelper);
                EventBusHolder holder = EventBusHolder.getInstance();
                if (holder.listener == null) {
                    holder.listener = holder.new FingerprintListener(null);
                }
                banner.start(5, holder.listener);
            }
        }
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        CoverCache coverCache = CoverCache.getInstance();
        coverCache.clear();
        ((StringBuilder) coverCache.buffer).append("LockAppActivity create").append(";\n");
        Intent intent = getIntent();
        Parcelable param = intent.getParcelableExtra("intent_app_info");
        // A missing or non-AppItem extra fails this check and the activity finishes.
        if (param instanceof AppItem) {
            AppItem appItem = (AppItem) param;
            appInfo = appItem;
            windowHelper = new LockWindow(this, 1);
            windowHelper.lockListener = this;
            View v = windowHelper.view;
            // The window's view is added to the content area only if it exists, but show() is
            // called either way.
            if (v != null) {
                ViewGroup windowRoot = getWindow().getDecorView()
                        .findViewById(android.R.id.content);
                windowRoot.addView(v);
            }
            windowHelper.show(thisActivity(), appInfo, 1);

            GalleryUtils.logAction("third_unlock", "unlock_show1");
            // The ad helper is bound to this activity only when the view exists. The preload is
            // posted through the view, so it runs after initCreate returns.
            if (v != null) {
                LockBannerAdHelper helper = LockBannerAdHelper.getInstance();
                helper.draining = false;
                helper.activity = this;

                v.post(new Runnable() {
                    public void run() {
                        AdManager.Holder.INSTANCE.preloadAd(LockAppActivity.this, false, false,
                                "LockBanner|LockBannerC", LockBannerAdHelper.getInstance());
                    }

                });
            }
        } else {
            finish();
        }
    }

    @Override
    public void initEvent() {
        // Both the start and cancel events call showBanner, which stops and then restarts the
        // checker.
        LiveEventBus.get("eventStartFinger", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String eventKey) {
                showBanner();
            }
        });
        LiveEventBus.get("eventCancelFinger", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String eventKey) {
                showBanner();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Sends the user to the home screen in a new task; failures are logged and the activity
        // finishes regardless.
        try {
            backPressed = true;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public void onDestroy() {
        releaseBanner();
        // Clears the shared listener, callback and static pending on EventBusHolder, so the
        // singleton holds nothing from this screen after destroy.
        EventBusHolder holder = EventBusHolder.getInstance();
        holder.listener = null;
        holder.callback = null;
        EventBusHolder.pending = null;

        AdManager.Holder.INSTANCE.clearNativeAd("LockBanner");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The checker is stopped on pause and is not restarted in onResume; only a later start or
        // cancel event restarts it.
        releaseBanner();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (backPressed) {
            backPressed = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // When onStop runs before verification, the intruder prompt is triggered here once with
        // the current failed-attempt count.
        if (windowHelper != null && !intruderAsked) {
            intruderAsked = true;
            if (windowHelper.intruderHelper != null && windowHelper.appInfo != null) {
                windowHelper.intruderHelper.handleAskIntruder(windowHelper.appInfo, windowHelper.failedAttempts);
            }
        }
    }

}
