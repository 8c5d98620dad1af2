/*
 * Process-wide singleton, created on first use through the Holder class, that records the latest
 * install status and owns the home and settings checkers. release unregisters it from
 * listenerRegistration and tears down a checker's activity and coroutine disposable. setDisabled
 * and setHomeSuspended set separate bits in the home checker's disablePatched, and a pending
 * upgrade opens the dialog only once both are clear.
 */
package app.update2;

import java.util.Objects;

import com.google.android.play.core.install.InstallState;

import com.google.android.play.core.install.InstallStateUpdatedListener;

import app.lifecycle.Disposable;

import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * 升级跟踪器，负责跟踪安装状态并管理升级检查器
 */
public class UpgradeTracker implements InstallStateUpdatedListener {

    /**
     * volatile so a status written by onStateUpdate is visible to isInProgress on another thread.
     */
    public volatile int installStatus;

    public AppUpdateManager listenerRegistration;

    public Disposable disposable;

    public HomeUpgradeChecker homeChecker;

    public SetUpgradeChecker setChecker;

    public static class Holder {

        /**
         * Created when Holder is first accessed; JVM class initialisation makes that creation
         * happen once.
         */
        public static final UpgradeTracker INSTANCE = new UpgradeTracker();
    }

    private UpgradeTracker() {

    }

    // 当前安装状态是否属于这几种状态之一
    public boolean isInProgress() {
        return installStatus == 2
                || installStatus == 11
                || installStatus == 3
                || installStatus == 4;
    }

    /**
     * 收到状态更新
     */
    @Override
    public void onStateUpdate(InstallState state) {
        // Only the latest status is kept; earlier ones are overwritten.
        installStatus = ((InstallState) state).installStatus();
    }

    /**
     * 释放资源
     */
    public void release(boolean isTracker) {
        // With isTracker true the install listener and the home checker are released; with false
        // only the settings checker is. If isTracker is true but there is no home checker, the
        // else branch runs and the settings checker is released instead.
        if (isTracker && Objects.nonNull(listenerRegistration)) {
            listenerRegistration.unregisterListener(this);
            listenerRegistration = null;
        }

        if (isTracker && Objects.nonNull(homeChecker)) {
            homeChecker.unregisterListener();
            // Clearing activity makes later onUpdateStarted and resumeDeferred calls do nothing
            // until a new activity is set.
            homeChecker.activity = null;
            Disposable homeDisposable = homeChecker.disposable;
            if (Objects.nonNull(homeDisposable)) {
                homeDisposable.dispose();
            }
            homeChecker = null;
        } else if (Objects.nonNull(setChecker)) {
            setChecker.unregisterListener();
            setChecker.activity = null;
            setChecker.listener = null;
            Disposable setDisposable = setChecker.disposable;
            if (Objects.nonNull(setDisposable)) {
                setDisposable.dispose();
            }
            setChecker = null;
        }
    }

    /**
     * 设置主页暂停状态，解除全部标志且有待处理的升级时弹出升级对话框
     */
    public void setHomeSuspended(boolean suspend) {
        HomeUpgradeChecker checker = homeChecker;
        if (Objects.nonNull(checker)) {
            if (suspend) {
                // Bit 2 is the suspend flag, kept apart from the disable bit 4.
                checker.disablePatched |= 2;
            } else {
                checker.disablePatched &= ~2;
            }
            // pending is cleared before the dialog opens, so it opens once per pending upgrade.
            // Example: with disablePatched 6, setHomeSuspended(false) leaves 4 and opens nothing;
            // setDisabled(false) then gives 0 but checks nothing, so the dialog waits for the next
            // setHomeSuspended(false).
            if (checker.disablePatched == 0 && checker.pending) {
                checker.pending = false;
                checker.startUpgradeDialog();
            }
        }
    }

    /**
     * 设置禁用标志
     */
    public void setDisabled(boolean disable) {
        if (Objects.isNull(homeChecker)) {
            // Unlike setHomeSuspended, which does nothing without a checker, this creates one, so
            // the disable bit is recorded even when no home checker exists yet.
            homeChecker = new HomeUpgradeChecker();
        }
        HomeUpgradeChecker checker = homeChecker;
        if (disable) {
            checker.disablePatched |= 4;
        } else {
            checker.disablePatched &= ~4;
        }
    }
}
