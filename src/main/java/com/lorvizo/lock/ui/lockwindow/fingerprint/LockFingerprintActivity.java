/*
 * Shows a lock screen that closes on any tap and may run a fingerprint check while in front.
 * onCreate can first turn the window opaque on some devices, judged by the navigation bar and the
 * width of the screen-edge gesture areas. It then either finishes at once (when the static
 * pendingFinish flag is set) or sets up the activity and posts a banner load. If the device is in
 * landscape, that load is deferred through the shared LockBannerAdHelper.draining flag, and
 * onConfigurationChanged completes it on return to portrait. The fingerprint checker starts in
 * onResume and is stopped in onPause, finish and onDestroy. The closing flag makes later lifecycle
 * callbacks skip this work for an instance that finished from onCreate.
 */
package com.lorvizo.lock.ui.lockwindow.fingerprint;

import app.detail.GalleryUtils;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import veldaren.calculatorvault.photovault.hider.R;

import com.jeremyliao.liveeventbus.LiveEventBus;

import eventbus.EventBusHolder;
import lockevent.FinishEventObserver;

import fingerprint.FingerprintConfig;

import java.lang.reflect.Method;

import app.lock.LockSettings;

import taskdispatch.LockBannerAdHelper;

import app.animation.FingerprintHelper;

import app.recents.BarHeightUtils;

import app.security.PermissionManager;

import app.ads3.AdManager;

public class LockFingerprintActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set only on the early-finish path in onCreate; onPause, onResume and onDestroy then return
     * without touching the banner or the shared ad helper.
     */
    public boolean closing = false;
    /**
     * Becomes true only once onCreate has finished its setup; the posted runnable does nothing
     * while it is false.
     */
    public boolean ready = false;

    /**
     * True only when the intent extra "params" is 1; only then is banner created, and onResume
     * starts it only in that case.
     */
    public boolean fromParams;
    public FingerprintConfig banner;
    /**
     * Runs the deferred banner load; onDestroy removes everything still queued on it, so the load
     * cannot run after destroy.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Static, so it can be set before an instance exists; onCreate consumes and clears it, and
     * onDestroy clears it as well.
     */
    public static boolean pendingFinish; // 标记需要立即finish

    // 统一释放banner的方法
    public void releaseBanner() {
        // Called from finish, onPause, onDestroy and before each start in onResume; any Throwable
        // from stop is logged, so a failing stop never breaks those callbacks.
        try {
            if (banner != null) {
                banner.stop();
                banner.listener = null;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    // 统一finish逻辑
    @Override
    public void finish() {
        // Releases the banner after super.finish(), then passes 0 for both animations so the
        // activity closes without a transition.
        super.finish();
        releaseBanner();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v) {
        // onCreate registers this as the click listener of android.R.id.content, so a tap anywhere
        // on the content closes the screen.
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Completes a load the posted runnable deferred in landscape. It loads once on return to
        // portrait if the helper is ready, and clears draining so later rotations do not load
        // again.
        LockBannerAdHelper helper = LockBannerAdHelper.getInstance();
        if (helper.draining && helper.isReady()
                && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            helper.loadBanner();
            helper.draining = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs only on SDK levels above TIRAMISU and when the manufacturer string contains
        // "google"; when the chosen branch leaves isHand false, the window is made opaque.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU
                && Build.MANUFACTURER.toLowerCase().contains("google")) {
            boolean isHand = false;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // 8到10 支持手势和按钮导航 在导航栏显示的情况下判断宽度
                boolean hasNavigationBar = false;
                try {
                    Resources rs = getResources();
                    // The framework bool config_showNavigationBar is the default; the system
                    // property qemu.hw.mainkeys then overrides it, with "1" meaning no bar and "0"
                    // meaning a bar. Any lookup failure leaves the value unchanged.
                    int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
                    if (id > 0) {
                        hasNavigationBar = rs.getBoolean(id);
                    }
                    try {
                        Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
                        Method m = systemPropertiesClass.getMethod("get", String.class);
                        String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
                        if ("1".equals(navBarOverride)) {
                            hasNavigationBar = false;
                        } else if ("0".equals(navBarOverride)) {
                            hasNavigationBar = true;
                        }
                    } catch (Exception ignored) {
                    }
                } catch (Exception ignored) {

                }
                if (hasNavigationBar && (BarHeightUtils.getLeftEdgeWidth(this) > 70 && (BarHeightUtils.getRightEdgeWidth(this) > 70))) {
                    isHand = true;
                } else {
                    isHand = false;
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Both edge widths must exceed the threshold. For example, left 95 and right 92
                // give isHand true here, while left 95 and right 80 give false.
                if (BarHeightUtils.hasNavigationBar(this) && (BarHeightUtils.getLeftEdgeWidth(this) > 90 && (BarHeightUtils.getRightEdgeWidth(this) > 90))) {
                    isHand = true;
                } else {
                    isHand = false;
                }
            } else if (PermissionManager.getInstance().getDeviceBrand().toLowerCase().contains("moto")) {
                if (BarHeightUtils.hasNavigationBar(this) && (BarHeightUtils.getLeftEdgeWidth(this) > 72 && (BarHeightUtils.getRightEdgeWidth(this) > 72))) {
                    isHand = true;
                } else {
                    isHand = false;
                }
            } else if (PermissionManager.getInstance().getDeviceBrand().toLowerCase().contains("xiaomi")) {
                int mode = Settings.Global.getInt(this.getContentResolver(), "force_fsg_nav_bar", 0);
                isHand = mode == 0;
            } else if (PermissionManager.getInstance().getDeviceBrand().toLowerCase().contains("realme")) {
                // This threshold comes from a dimension resource rather than a fixed number, so it
                // scales with screen density.
                if (BarHeightUtils.hasNavigationBar(this) && (BarHeightUtils.getLeftEdgeWidth(this) > getResources().getDimension(R.dimen.dp_42) && (BarHeightUtils.getRightEdgeWidth(this) > getResources().getDimension(R.dimen.dp_42)))) {
                    isHand = true;
                } else {
                    isHand = false;
                }
            } else {
                if (BarHeightUtils.hasNavigationBar(this) && (BarHeightUtils.getLeftEdgeWidth(this) > 70 && (BarHeightUtils.getRightEdgeWidth(this) > 70))) {
                    isHand = true;
                } else {
                    isHand = false;
                }
            }
            // Activity.setTranslucent(false) turns the window opaque.
            if (!isHand) {
                setTranslucent(false);
            }
        }

        // 立即finish
        if (pendingFinish) {
            // closing is set before finish() so the lifecycle callbacks that follow skip cleanup;
            // the return skips all setup, so nothing here is registered.
            closing = true;
            pendingFinish = false;
            finish();
            return;
        }

        ready = false;

        Window window = getWindow();
        // A value of 0 makes the status and navigation bars fully transparent.
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);

        // A missing extra reads as the default 0, so fromParams is false.
        fromParams = 1 == getIntent().getIntExtra("params", 0);

        if (fromParams) {
            banner = FingerprintHelper.createFingerprintChecker(this);
        }

        View v = findViewById(android.R.id.content);
        if (v != null) {
            v.setOnClickListener(this);
        }

        GalleryUtils.logAction("third_unlock", "unlock_show1");

        // The helper is a singleton shared with LockAppActivity; draining is reset and this
        // instance is recorded as the helper's activity for the posted load.
        LockBannerAdHelper helper = LockBannerAdHelper.getInstance();
        helper.draining = false;
        helper.activity = this;

        // Bound to this activity's lifecycle, so the observer is removed automatically on destroy.
        LiveEventBus.get("finishActivityEvent", Integer.class)
                .observe(this, new FinishEventObserver(this));

        ready = true;

        // Posted so it runs after onCreate returns. It checks helper.activity rather than this,
        // and returns if that activity is null, finishing or destroyed.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ready) {
                    LockBannerAdHelper helper = LockBannerAdHelper.getInstance();
                    Activity activity = (Activity) helper.activity;
                    if (activity == null
                            || activity.isFinishing()
                            || activity.isDestroyed()) {
                        return;
                    }
                    Configuration orientation = activity.getResources()
                            .getConfiguration();
                    // Landscape only marks draining for onConfigurationChanged; in portrait the
                    // banner loads only if the helper is ready, and otherwise nothing happens
                    // here.
                    if (orientation != null
                            && orientation.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        helper.draining = true;
                    } else if (helper.isReady()) {
                        helper.loadBanner();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        pendingFinish = false;

        // An instance that finished from onCreate never set up the banner or posted work, so it
        // goes straight to super.onDestroy().
        if (closing) {
            super.onDestroy();
            return;
        }

        releaseBanner();

        // Clears the "LockBanner" native ad and drops queued runnables before the shared helper is
        // released.
        AdManager.Holder.INSTANCE.clearNativeAd("LockBanner");
        handler.removeCallbacksAndMessages(null);

        LockBannerAdHelper helper = LockBannerAdHelper.getInstance();
        helper.release(null);

        fromParams = false;

        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (closing) return;
        releaseBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (closing) return;

        // Starts only when fromParams is set, banner exists, fingerprint is enabled in
        // LockSettings and available. releaseBanner stops any earlier run first so resumes never
        // stack starts; it does not null banner, so the next check still passes.
        if (fromParams && banner != null
                && LockSettings.Holder.INSTANCE.fingerprintEnabled
                && FingerprintHelper.isFingerprintAvailable(this, banner)) {
            releaseBanner();
            if (banner != null) {
                EventBusHolder holder = EventBusHolder.getInstance();
                // The listener is shared on EventBusHolder and created only once; it is reused on
                // later resumes.
                if (holder.listener == null) {
                    holder.listener = holder.new FingerprintListener(null);
                }
                banner.start(5, holder.listener);
            }

        }
    }

}
