/*
 * Listener that the PIN GestureViewManager reports to, bound to one PinLockFragment. In LOCK mode,
 * showMessage stores the PIN in LockSettings.deviceId and the pin_code preference, sets password
 * type 1, logs by state and posts LockPasswordState(4). setStatus posts reset event 1 in set mode,
 * switches the fragment to its confirmed buttons and logs a guide event at most once per fragment.
 * The remaining members are fixed stubs.
 */
package lock.ui;

import app.detail.GalleryUtils;
import app.helper.AppHelper;
import app.lock.LockSettings;
import app.lockstate.LockPasswordState;

import gesture.PatternView;

import lockmode.GestureMode;

public class PinLockCallback implements PatternView {
    public final PinLockFragment fragment;

    public PinLockCallback(PinLockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isEnabled() {
        // Vibration on input follows the shared inputVibration setting, the same as on the pattern
        // screen.
        return LockSettings.Holder.INSTANCE.inputVibration;
    }

    @Override
    public void showMessage(int id, String pin, GestureMode mode) {
        PinLockFragment fragment = this.fragment;
        if (GestureMode.LOCK == mode) {
            LockSettings settings = LockSettings.Holder.INSTANCE;
            settings.deviceId = pin;
            AppHelper.putString("pin_code", pin);
            settings.setPasswordType(1);

            if (fragment.isSetState()) {
                GalleryUtils.logAction("pin_confirm", "guide_compin_ok");
            } else if (fragment.isConfirmState()) {
                GalleryUtils.logAction("applock_set", "conpin_ok");
            }

            // This is a separate check, but the states are exclusive, so at most one of the three
            // events is logged.
            if (fragment.isChangeState()) {
                GalleryUtils.logAction("applock_set", "changepin_ok");
            }
            // setValue must run on the main thread, and this line assumes mViewModel is non-null.
            fragment.mViewModel.eventLiveData.setValue(new LockPasswordState(4));
        }
    }

    @Override
    public void setStatus(int status) {
        PinLockFragment fragment = this.fragment;
        if (fragment.isSetState()) {
            if (fragment.mViewModel != null) {
                fragment.mViewModel.postResetEvent(1);
            }
        }
        fragment.updateButtons(true);
        if (fragment.isSetState()) {
            // Unlike the pattern callback, guideShown is checked first and is set only when the
            // preference was still true.
            if (!fragment.guideShown) {
                if (AppHelper.getBoolean("firstConfirmPPin", true)) {
                    AppHelper.putBoolean("firstConfirmPPin", false);
                    fragment.guideShown = true;
                    GalleryUtils.logAction("pin_confirm", "guide_compin_show");
                }
            }
        } else if (fragment.isConfirmState()) {
            // Confirm and change modes log once per fragment, with no preference involved.
            if (!fragment.guideShown) {
                fragment.guideShown = true;
                GalleryUtils.logAction("applock_set", "conpin_show");
            }
        } else if (fragment.isChangeState()) {
            if (!fragment.guideShown) {
                fragment.guideShown = true;
                GalleryUtils.logAction("applock_set", "changepin_confirm");
            }
        }
    }


    @Override
    public void setColors(int mTintColor, int passwordDotColor) {
        // do nothing
    }

    @Override
    public void setLockType(int type) {
        // do nothing
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public String getText() {
        return "";
    }
}
