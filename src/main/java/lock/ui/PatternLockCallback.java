/*
 * Listener that the pattern GestureViewManager reports to, bound to one GesturePatternFragment. In
 * LOCK mode, showMessage saves the finished pattern to LockSettings and the lock_pattern
 * preference, sets password type 0, logs by the fragment's state and posts LockPasswordState(4).
 * setStatus posts a reset event in set mode, switches the fragment to its confirmed button layout
 * and logs a guide event at most once per fragment. The remaining members return fixed values or
 * do nothing.
 */
package lock.ui;

import app.detail.GalleryUtils;
import app.helper.AppHelper;
import app.lock.LockSettings;
import app.lockstate.LockPasswordState;

import gesture.PatternView;

import lockmode.GestureMode;

public class PatternLockCallback implements PatternView {
    public final GesturePatternFragment fragment;

    public PatternLockCallback(GesturePatternFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isEnabled() {
        // Vibration on input follows the shared inputVibration setting.
        return LockSettings.Holder.INSTANCE.inputVibration;
    }

    @Override
    public void showMessage(int id, String pattern, GestureMode mode) {
        GesturePatternFragment fragment = this.fragment;
        if (GestureMode.LOCK == mode) {
            LockSettings settings = LockSettings.Holder.INSTANCE;
            settings.lockPattern = pattern;
            AppHelper.putString("lock_pattern", pattern);
            settings.setPasswordType(0);

            if (fragment.isSetState()) {
                GalleryUtils.logAction("pattern_confirm", "guide_compattern_ok");
            } else if (fragment.isConfirmState()) {
                GalleryUtils.logAction("applock_set", "conpattern_ok");
            } else if (fragment.isChangeState()) {
                GalleryUtils.logAction("applock_set", "changepattern_ok");
            }

            // setValue must run on the main thread, and this line needs mViewModel to be non-null.
            fragment.mViewModel.eventLiveData.setValue(new LockPasswordState(4));
        }
    }

    @Override
    public void setStatus(int status) {
        GesturePatternFragment fragment = this.fragment;

        if (fragment.isSetState()) {
            if (fragment.mViewModel != null) {
                fragment.mViewModel.postResetEvent(1);
            }
        }
        fragment.updateButtons(true);

        if (fragment.isSetState()) {
            // Set mode logs the guide only the first time ever, through the preference, and
            // guideShown also stops repeats within the same fragment.
            if (AppHelper.getBoolean("firstConfirmPPattern", true) && !fragment.guideShown) {
                fragment.guideShown = true;
                AppHelper.putBoolean("firstConfirmPPattern", false);
                GalleryUtils.logAction("pattern_confirm", "guide_conpattern_show");
            }
        } else if (fragment.isConfirmState()) {
            // Confirm and change modes log once per fragment, with no preference involved.
            if (!fragment.guideShown) {
                fragment.guideShown = true;
                GalleryUtils.logAction("applock_set", "conpattern_show");
            }
        } else if (fragment.isChangeState()) {
            if (!fragment.guideShown) {
                fragment.guideShown = true;
                GalleryUtils.logAction("applock_set", "changepattern_confirm");
            }
        }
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

    @Override
    public void setColors(int mTintColor, int passwordDotColor) {
        // do nothing
    }
}
