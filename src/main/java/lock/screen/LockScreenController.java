/*
 * Holds the state of one lock window: its view bindings, lock type, and fail and retry counters.
 * It answers the PatternView queries from that state and from the LockSettings singleton. lockType
 * 1 selects PIN mode and any other value pattern mode, which decides what getText returns. Gesture
 * results reach the window through callback: showMessage reports success and setColors reports
 * failure, both by casting callback to LockWindow, so a non-null callback must be a LockWindow.
 */
package lock.screen;

import com.lorvizo.lock.databinding.LockNewWindowAppBinding;
import com.lorvizo.lock.databinding.LockViewPatternBinding;
import com.lorvizo.lock.databinding.LockViewPincodeBinding;
import com.talvelor.gesture.core.GestureViewManager;

import app.lock.LockSettings;
import app.lockwindow.view.LockWindow;

import gesture.PatternView;
import lockmode.GestureMode;

import java.util.Map;

/**
 * Responsibilities of class:Logic of unlock.
 */
public class LockScreenController implements PatternView {
    /**
     * Set by PincodeBindingListener when the PIN view stub inflates.
     */
    public LockViewPincodeBinding pincodeBinding;
    /**
     * Set by PatternBindingListener when the pattern view stub inflates.
     */
    public LockViewPatternBinding patternBinding;
    public LockNewWindowAppBinding binding;
    public LockLifecycle callback;
    public GestureViewManager gestureManager;
    public int lockType;
    public int failCount;
    public int retryCount;
    public boolean locked;
    public boolean fingerprintEnabled;
    /**
     * False when the window binding is missing or lockType is negative.
     */
    public final boolean hasWindowBinding() {
        return binding != null && lockType >= 0;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public void setStatus(int status) {

    }

    @Override
    public boolean isEnabled() {
        Map<String, Long> timestamps = LockSettings.packageTimes;
        // Reports the input vibration setting from LockSettings.
        return LockSettings.Holder.INSTANCE.inputVibration;
    }

    @Override
    public void showMessage(int type, String msg, GestureMode listener) {
        if (callback != null) {
            ((LockWindow) callback).onUnlockSuccess();
        }
    }

    @Override
    public String getText() {
        String text;
        if (isPatternLock()) {
            Map<String, Long> timestamps = LockSettings.packageTimes;
            // Pattern mode returns the stored lockPattern; PIN mode returns the deviceId value of
            // LockSettings instead.
            text = LockSettings.Holder.INSTANCE.lockPattern;
        } else {
            Map<String, Long> timestamps = LockSettings.packageTimes;
            text = LockSettings.Holder.INSTANCE.deviceId;
        }
        return text;
    }

    /**
     * A function indicating whether the value is of the PIN type.
     *
     * @return true if the value is of the PIN type, false otherwise.
     */
    public final boolean isPincodeType() {
        return 1 == lockType;
    }

    /**
     * Any lockType other than 1, negative values included, counts as pattern.
     */
    public final boolean isPatternLock() {
        return !isPincodeType();
    }

    @Override
    public void setColors(int a, int b) {
        if (callback != null) {
            ((LockWindow) callback).onUnlockFailed();
        }
    }

    @Override
    public void setLockType(int type) {
        //do nothing
    }
}
