/*
 * Builds one row of a lock settings list from a LockSettings snapshot. It chooses the row's
 * adapter type and its initial switch state or value text from the icon and title resources passed
 * in. Type 1 is used when iconRes is 0, type 2 for switch rows, type 3 for rows that show a chosen
 * value, and 0 for everything else.
 */
package app.appinfo;

import veldaren.calculatorvault.photovault.hider.R;

import app.animation.LockListHelper;
import adapterbase.MultiItem;
import app.global.MainApplication;
import app.lock.LockSettings;

public class SettingItem implements MultiItem {
    public int titleRes;
    public int valueRes;
    public String valueText;
    public int iconRes;
    public boolean hasSwitch;
    public boolean checked;
    public int type;
    /** The fingerprint row while unset: its switch is covered, a tap asks to set fingerprint up. */
    public boolean showInfo;

    public SettingItem(LockSettings settings, int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;

        // The icon checks run before any title check, so iconRes 0 or 1 decides the row whatever
        // the title.
        if(iconRes == 0) {
            type = 1;
        } else if(iconRes == 1){
            // With iconRes 1, applyLockSettings replaces the title and icon with the row that fits
            // the password type.
            applyLockSettings(settings);
        } else if(titleRes == R.string.setting_enable_lock) {
            type = 2;
            checked = settings.lockEnabled;
        } else if(titleRes == R.string.setting_random_keyboard) {
            type = 2;
            checked = settings.randomKeyboard;
        } else if(titleRes == R.string.las_hide_pattern_path) {
            type = 2;
            checked = settings.hideUnlockPath;
        } else if(titleRes == R.string.t_lock_fingerprint_unlock) {
            // A switch; LockSettingActivity sets checked from the fingerprint state.
            type = 2;
        } else if(titleRes == R.string.setting_enable_vibration) {
            type = 2;
            checked = settings.inputVibration;
        } else if(titleRes == R.string.setting_password_type_select) {
            type = 3;
            if(settings.isPatternLock()) {
                valueRes = R.string.setting_password_type_pattern;
            } else {
                valueRes = R.string.setting_password_type_pin;
            }
       } else if(titleRes == R.string.las_relock_time) {
            type = 3;
            int mode = settings.lockMode;
            // lockMode -1 and 0 map to fixed labels. Any other value, for example 5, is formatted
            // by LockListHelper.formatDuration into valueText, with valueRes cleared to 0.
            if(mode == -1) {
                valueRes = R.string.relock_screenoff;
            } else if(mode == 0) {
                valueRes = R.string.relock_immediately;
            } else {
                valueRes = 0;
                valueText = LockListHelper.formatDuration(
                        MainApplication.appContext, mode);
            }
        } else {
            type = 0;
        }
    }

    public void applyLockSettings(LockSettings lockSettings) {
        type = 2;
        // passwordType 1 picks the random keyboard row; every other type gets the
        // hide-pattern-path row.
        if(1 == lockSettings.passwordType) {
            checked = lockSettings.randomKeyboard;
            titleRes = R.string.setting_random_keyboard;
            iconRes = R.drawable.lock_ic_setting_random_keyboard;
        } else {
            checked = lockSettings.hideUnlockPath;
            titleRes = R.string.las_hide_pattern_path;
            iconRes = R.drawable.lock_ic_setting_hide_pattern;
        }
    }

    @Override
    public int getItemType() {
        return type;
    }
}
