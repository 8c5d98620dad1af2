/*
 * Holds the lock window binding and the animators started for it, plus two static values shared by
 * all instances: retryCount, and animDuration, which UnlockAnimationListener shortens on each
 * intro. getLogoRes chooses the unlock icon from the fake launcher icon label.
 */
package lock.screen;

import android.animation.Animator;
import android.text.TextUtils;

import veldaren.calculatorvault.photovault.hider.R;

import app.common.AppIconManager;
import com.lorvizo.lock.databinding.LockNewWindowAppBinding;

import java.util.List;

/**
 * Holds the lock window binding and its running animators, and picks the unlock icon.
 */
public class LockIconProvider {
    public LockNewWindowAppBinding binding;
    public static int retryCount;
    /**
     * Must be non-null before the intro ends, since UnlockAnimationListener adds its two animator
     * sets here.
     */
    public List<Animator> animators;
    /**
     * Intro duration in ms, where 0 means unset; UnlockAnimationListener sets it to 500 and then
     * lowers it by 100 per run, down to a floor of 200.
     */
    public static int animDuration;

    /**
     * Five known fake icon labels each map to their own mipmap; for any other label, including
     * null, wallpaperLockSwitch picks the large or the small default drawable.
     */
    public int getLogoRes(boolean wallpaperLockSwitch) {
        final String tempAppIconLabel = AppIconManager.getInstance().getFakeIconLabel();
        if (TextUtils.equals(tempAppIconLabel, "calculator2")) {
            return R.mipmap.ic_calculator_b;
        } else if (TextUtils.equals(tempAppIconLabel, "calculator3")) {
            return R.mipmap.ic_calculator_g;
        } else if (TextUtils.equals(tempAppIconLabel, "browser1")) {
            return R.mipmap.ic_browser_o;
        } else if (TextUtils.equals(tempAppIconLabel, "browser2")) {
            return R.mipmap.ic_browser_b;
        } else if (TextUtils.equals(tempAppIconLabel, "browser3")) {
            return R.mipmap.ic_browser_g;
        } else if (wallpaperLockSwitch) {
            return R.drawable.lock_img_unlock_hider;
        } else {
            return R.drawable.lock_img_unlock_hider_smal;
        }
    }

}
