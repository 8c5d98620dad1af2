/*
 * Decides, each time the app comes to the foreground, whether to show the unlock screen over the
 * activity the user is returning to. recordPauseTime stamps the moment the app went to the
 * background. showLockIfNeeded, called on the next foreground, picks a target activity from
 * AppStateManager's stack. It skips the lock when the return falls inside a configurable window or
 * skipNextLock was called, and otherwise posts the unlock screen a moment later on the main
 * thread. The pendingLock and shouldCheckLock flags carry decisions from one call to the next.
 */
package app.global;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import app.adconfig.AdConfig;

import app.ads3.AdManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import app.base.activity.BaseActivity;

import com.lorvizo.bases.router.provider.GalleryProvider;

import app.assets.DiagnosticsHelper;

import app.detail.GalleryUtils;

import app.helper.AppHelper;

import app.hider.HiderConfig;

import hooks.ErrorHooks;

import java.util.Objects;

import app.registry.ServiceRegistry;

public class LockStateLiveData extends MutableLiveData<Lifecycle.Event> {
    /**
     * Set by skipNextLock; while true, the next foreground passes without the lock. Every path
     * that reaches a BaseActivity target clears it except the ad-showing early return.
     */
    public boolean pendingLock;
    public boolean awaitingForeground;
    public Handler handler;
    /**
     * Elapsed-realtime stamp taken by recordPauseTime; zero means no pause is recorded, and it is
     * reset to zero once consumed.
     */
    public long pauseTimestamp;
    /**
     * Goes false after a foreground that did not lock; that false value is what allows the
     * system-file scan on the next foreground.
     */
    public boolean shouldCheckLock;
    
    public LockStateLiveData() {
        this.shouldCheckLock = true;
    }
    
    public void showLockIfNeeded(final Activity activity) {
        // Created lazily on the main looper, so the delayed unlock runs on the UI thread whichever
        // thread calls this.
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        this.awaitingForeground = false;
        final AppStateManager instance = AppStateManager.instance;
        Activity target;
        if (instance.activityStack.isEmpty()) {
            target = null;
        } else {
            // When the top screen is a special activity, the one just below it is used instead.
            // Example: for a stack of [Home, Special], size 2 gives index 0, so Home is the
            // target; with a single activity the special one stays the target.
            target = instance.activityStack.peek();
            if (target != null && ErrorHooks.isSpecialActivity(target)) {
                final int belowTopIndex = instance.activityStack.size() - 2;
                if (belowTopIndex >= 0) {
                    target = instance.activityStack.get(belowTopIndex);
                }
            }
        }
        final AppStateManager instance2 = AppStateManager.instance;
        Objects.requireNonNull(instance2);
        Label_0186: {
            // A splash screen is not locked directly. If a space password is set, the first
            // non-special, non-splash activity from the bottom of the stack is used, and with none
            // the target becomes null, so nothing is shown. With no password the splash stays the
            // target.
            if (target != null && target.getClass().getSimpleName().equals("SplashActivity")) {
                if (!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordEmpty()) {
                    if (!instance2.activityStack.isEmpty()) {
                        for (Activity candidate : instance2.activityStack) {
                            if (!ErrorHooks.isSpecialActivity(candidate) && !"SplashActivity".equals(candidate.getClass().getSimpleName())) {
                                target = candidate;
                                break Label_0186;
                            }
                        }
                    }
                    target = null;
                }
            }
        }
        final AppStateManager instance3 = AppStateManager.instance;
        Objects.requireNonNull(instance3);
        Label_0358: {
            // The same replacement is done for PelraTroGuideActivity.
            if (target != null && target.getClass().getSimpleName().equals("PelraTroGuideActivity")) {
                if (!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordEmpty()) {
                    if (!instance3.activityStack.isEmpty()) {
                        for (Activity candidate : instance3.activityStack) {
                            if (!ErrorHooks.isSpecialActivity(candidate) && !"PelraTroGuideActivity".equals(candidate.getClass().getSimpleName())) {
                                target = candidate;
                                break Label_0358;
                            }
                        }
                    }
                    target = null;
                }
            }
        }
        if (target != null) {
            // Only BaseActivity screens can be locked; any other target ends the call with both
            // flags untouched.
            if (!(target instanceof BaseActivity)) {
                return;
            }
            final BaseActivity baseActivity = (BaseActivity) target;
            final int taskId = baseActivity.getTaskId();
            // The system-file comparison starts only when the previous foreground did not lock and
            // this screen asks for the scan.
            if (!this.shouldCheckLock && baseActivity.needAutoScanSystemFile()) {
                final GalleryProvider galleryProvider = ServiceRegistry.get(GalleryProvider.class);
                if (galleryProvider != null) {
                    galleryProvider.startCompareSystemFileService();
                }
            }
            Label_0634: {
                boolean pendingLock;
                // With no recorded pause the window check is skipped, and the decision falls to
                // pendingLock and the screen's own check.
                if (this.pauseTimestamp <= 0L) {
                    pendingLock = false;
                }
                else {
                    // Elapsed realtime keeps advancing in deep sleep, so time the device spends
                    // asleep counts toward the window.
                    final long elapsed = Math.abs(SystemClock.elapsedRealtime() - this.pauseTimestamp);
                    final Context appContext = MainApplication.appContext;
                    boolean withinWindow = false;
                    // The window defaults to 8000 ms. Debug mode uses a stored number of seconds
                    // times 1000, and otherwise the remote config value is read in milliseconds. A
                    // blank config keeps 8000, and an unparsable one falls back to 8000 in the
                    // catch.
                    int skipWindowMs = 8000;
                    Label_0550: {
                        try {
                            if (DiagnosticsHelper.isDebugMode()) {
                                skipWindowMs = AppHelper.getInt("debug_skip_ad_time", 8) * 1000;
                            }
                            else {
                                final String configString = AdConfig.getConfigString(appContext, "skip_locking_time", String.valueOf(8000));
                                if (TextUtils.isEmpty(configString)) {
                                    break Label_0550;
                                }
                                skipWindowMs = Integer.parseInt(configString);
                            }
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                            skipWindowMs = 8000;
                        }
                    }
                    // A return within the skip window does not ask for the lock again
                    if (elapsed <= skipWindowMs) {
                        withinWindow = true;
                    }
                    // Example: paused at 100000 ms and resumed at 105000 ms gives 5000, within the
                    // default 8000, so there is no lock; at 110000 ms the gap is 10000 and the
                    // lock check goes on.
                    pendingLock = withinWindow;
                    // Cleared so that a later foreground with no new pause is not measured from
                    // this old stamp.
                    this.pauseTimestamp = 0L;
                }
                // Within the window the lock is skipped and shouldCheckLock goes false, which lets
                // the next foreground run the file scan.
                if (pendingLock) {
                    this.pendingLock = false;
                    this.shouldCheckLock = false;
                    return;
                }
                // Locks only when skipNextLock was not called and the screen's needLockByCal check
                // asks for it.
                if (!this.pendingLock && baseActivity.needLockByCal()) {
                    final boolean adShowing = AdManager.Holder.INSTANCE.getFullAdManager().isShowing();
                    // When the incoming activity is a special one in another task while a
                    // full-screen ad is showing, the lock is held back and both flags stay as they
                    // are.
                    if (activity != null && ErrorHooks.isSpecialActivity(activity) && activity.getTaskId() != taskId && adShowing) {
                        return;
                    }
                    baseActivity.switchFromBackendToFrontend(true);
                    // Posted 10 ms later on the main handler, and the space password is checked
                    // again when it runs, so a password cleared in between shows no unlock screen.
                    this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordEmpty()) {
                                GalleryUtils.openSelfUnlock(baseActivity, 0x50);
                            }
                        }
                    }, 10L);
                    this.pendingLock = false;
                    this.shouldCheckLock = true;
                    return;
                }
                // Reached when skipNextLock was set or the screen needs no lock; both cases reset
                // pendingLock and turn shouldCheckLock off below.
                this.pendingLock = false;
                break Label_0634;
            }
            this.pendingLock = false;
            this.shouldCheckLock = false;
        }
    }
    
    /**
     * Lets the next return to the foreground through without the lock, for example after an ad
     * click or a trip to another app's screen. showLockIfNeeded clears it.
     */
    public void skipNextLock() {
        this.pendingLock = true;
    }

    /**
     * Also marks the lock controller active, if one is set, each time the app goes to the
     * background.
     */
    public void recordPauseTime() {
        this.pauseTimestamp = SystemClock.elapsedRealtime();
        final FakeIconController lockController = AppStateManager.instance.lockController;
        if (lockController != null) {
            lockController.active = true;
        }
    }
}
