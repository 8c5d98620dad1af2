/*
 * Implements the settings provider hooks that decide when to show rate and ask-like prompts, and
 * shows some other dialogs. The state lives in AppHelper keys: need_show_rate_us marks a pending
 * rate prompt, trigger_timing_happened is a bitmask of triggers already used, last_trigger_timing
 * records the latest bit, and show_rate_or_like_time stamps the last prompt. The triggerTiming
 * methods arm the pending flag, and the display methods consume it and stamp the time. The
 * ask-like, rate-need and ask-like-display checks each add a 24-hour cooldown read from that
 * stamp.
 */
package com.lorvizo.business.setting.utils;

import app.detail.GalleryUtils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.AppCommonDialog;
import com.lorvizo.bases.global.dialog.RequestFeatureDialog;
import com.lorvizo.bases.global.iconchange.HomeNoticeSetIconDialog;
import com.lorvizo.bases.router.provider.SettingProvider;
import com.lorvizo.business.setting.faq.FaqActivity;
import com.lorvizo.business.setting.feedback.FeedbackActivity;
import com.lorvizo.business.setting.settings.dialog.AskLikeDialog;
import com.lorvizo.business.setting.settings.dialog.ThanksForRateDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import locale.LocaleHelper;

import app.helper.AppHelper;

import app.rate2.RateHelper;
import app.rate2.RateDismissListener;

import app.ads3.AdManager;

import app.hider.LauncherAlias;

import res.ResourceUtils;

import com.lorvizo.business.setting.utils.NoticeDialogs;

public class SettingProviderImpl implements SettingProvider {
    /**
     * Answers without side effects: no prompt for the Indonesian region, after a five-star rating,
     * or within 24 hours of the last prompt.
     */
    @Override
    public boolean canAskLikeNeedShow() {
        if (LocaleHelper.isIndonesianRegion()) {
            return false;
        }
        boolean hasStartFive = AppHelper.getBoolean("has_rate_five_starts", false);
        if (hasStartFive) {
            return false;
        }
        long lastShowRateTime = AppHelper.getLong("show_rate_or_like_time", 0);
        // Elapsed hours use integer division: 23h59m gives 23 and blocks, 24h gives 24 and allows.
        // A clock set back gives a negative value, which also blocks. A stamp of 0 means no prompt
        // yet.
        if (lastShowRateTime != 0 && (System.currentTimeMillis() - lastShowRateTime) / (1000 * 60 * 60) < 24) {
            return false;
        }
        return true;
    }

    @Override
    public void debugShowCamouflageIconDialog(Activity activity) {
        LauncherAlias default1 = new LauncherAlias("", LauncherAlias.AppAliasType.Default, R.mipmap.ic_launcher_b);
        LauncherAlias cal2 = new LauncherAlias("calculator2", LauncherAlias.AppAliasType.Calculator, R.mipmap.ic_calculator_b);
        HomeNoticeSetIconDialog homeNoticeSetIconDialog = new HomeNoticeSetIconDialog(activity, default1, cal2);
        homeNoticeSetIconDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        homeNoticeSetIconDialog.show();
    }

    @Override
    public void debugShowRateUs(Activity activity) {
        RateHelper.showRateDialog(activity, true);
    }

    @Override
    public boolean displayAskLikeDialog(Context activity) {
        // The count is armed by triggerTriggerAskLike through triggerAskLikeDialog setting it to
        // 1; zero or less means nothing was requested.
        int requiredCounts = AppHelper.getInt("show_ask_like_counts", 0);
        if (requiredCounts <= 0) {
            return false;
        }
        if (LocaleHelper.isIndonesianRegion()) {
            return false;
        }
        boolean hasStartFive = AppHelper.getBoolean("has_rate_five_starts", false);
        if (hasStartFive) {
            return false;
        }
        long lastShowRateTime = AppHelper.getLong("show_rate_or_like_time", 0);
        if (lastShowRateTime != 0 && (System.currentTimeMillis() - lastShowRateTime) / (1000 * 60 * 60) < 24) {
            return false;
        }

        // Ads are paused while the dialog is up and resumed in the dismiss listener below.
        AppHelper.putBoolean("ask_like_display", true);
        AdManager.Holder.INSTANCE.paused = true;

        AskLikeDialog dialog = new AskLikeDialog(activity);
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Posting 0 on homeDialogDismiss lets observers know the dialog has closed.
                LiveEventBus.get("homeDialogDismiss", Integer.class).post(0);
                AdManager.Holder.INSTANCE.paused = false;
            }
        });

        AppHelper.putLong("show_rate_or_like_time", System.currentTimeMillis());
        // Showing ask-like also uses up a pending rate prompt and frees the trigger that armed it.
        // For example, happened 5 (bits 1 and 4) with last trigger 4 becomes 1, so trigger 4 can
        // fire again.
        if (AppHelper.getBoolean("need_show_rate_us", false)) {
            AppHelper.putBoolean("need_show_rate_us", false);
            int happened = AppHelper.getInt("trigger_timing_happened", 0);
            int lastTimeTrigger = AppHelper.getInt("last_trigger_timing", 0);
            // clear the flag of the trigger that requested the rate dialog
            AppHelper.putInt("trigger_timing_happened", happened & ~lastTimeTrigger);
        }
        GalleryUtils.logAction("ask", "ask_show");
        return true;
    }

    /**
     * Consumes the pending flag before showing, counts the shows, and stamps the time. Unlike
     * displayRateUsNeedShow, it doesn't check the 24-hour cooldown.
     */
    @Override
    public boolean displayRateUsDialog(Activity activity) {
        boolean needDisplay = AppHelper.getBoolean("need_show_rate_us", false);
        if (!needDisplay) {
            return false;
        }
        if (LocaleHelper.isIndonesianRegion()) {
            return false;
        }

        AppHelper.putBoolean("need_show_rate_us", false);
        int showCounts = AppHelper.getInt("show_rate_us_counts", 0);
        AppHelper.putInt("show_rate_us_counts", showCounts + 1);
        AppHelper.putLong("show_rate_or_like_time", System.currentTimeMillis());
        RateHelper.showRateDialog(activity, false);
        return true;
    }

    /**
     * Mirrors displayRateUsDialog's checks plus the cooldown, but changes no state.
     */
    @Override
    public boolean displayRateUsNeedShow() {
        boolean needDisplay = AppHelper.getBoolean("need_show_rate_us", false);
        if (!needDisplay) {
            return false;
        }
        long lastShowRateTime = AppHelper.getLong("show_rate_or_like_time", 0);
        if (lastShowRateTime != 0 && (System.currentTimeMillis() - lastShowRateTime) / (1000 * 60 * 60) < 24) {
            return false;
        }
        return !LocaleHelper.isIndonesianRegion();
    }

    @Override
    public boolean displayThanksDialog(Context context) {
        // Set elsewhere when the store was opened; it is cleared here so the thanks dialog shows
        // once per opening.
        boolean shown = RateHelper.openedStore;
        if (!shown) {
            return false;
        }
        RateHelper.openedStore = false;
        ThanksForRateDialog thanksForRateDialog = new ThanksForRateDialog(context);
        thanksForRateDialog.setOnDismissListener(new RateDismissListener());
        thanksForRateDialog.show();
        return true;
    }

    @Override
    public boolean googleRateIsShowing() {
        boolean showing = RateHelper.rateDialogShowing;
        RateHelper.rateDialogShowing = false;
        return showing;
    }

    /**
     * Clears the pending success and thanks flags held statically by the feedback, rate and
     * feature-request code.
     */
    @Override
    public void resetThanksState() {
        FeedbackActivity.pendingSuccessDialog = false;
        RateHelper.openedStore = false;
        RequestFeatureDialog.successPending = false;
    }

    @Override
    public void showCanNotPurchase(Activity activity, boolean isGoogle) {
        if (isGoogle) {
            NoticeDialogs.showCanNotPurchaseDialog(activity);
        } else {
            if (!(activity instanceof Activity)) {
                throw new IllegalArgumentException("Context must be Activity!");
            }

            AppCommonDialog.DialogParams params = new AppCommonDialog.DialogParams();
            params.context = activity;
            params.imageRes = R.drawable.base_ic_password_note;
            params.title = ResourceUtils.getString(2131755633);
            params.message = ResourceUtils.getString(2131755631);
            params.confirmText = ResourceUtils.getString(2131755040);
            params.allCapsConfirm = false;
            params.cancelOnTouchOutside = true;
            params.hideFirstButton = true;

            if (TextUtils.isEmpty(params.title)) {
                throw new IllegalArgumentException("Dialog title is empty!");
            }
            AppCommonDialog dialog = new AppCommonDialog(params.context, params);
            dialog.show();
        }
    }

    @Override
    public void startFaqActivityForCloud(Context context) {
        FaqActivity.start(context, 259);
    }

    /**
     * Only arms the count that displayAskLikeDialog checks; it shows nothing.
     */
    @Override
    public void triggerAskLikeDialog() {
        AppHelper.putInt("show_ask_like_counts", 1);
    }

    /**
     * Bit 1 arms only on the second call. The first call, with the counter at 0, just sets
     * file_encrypt_counts to 1. No trigger arms while a prompt is already pending.
     */
    @Override
    public void triggerTiming1() {
        if (RateHelper.shouldSkipRate()) return;
        boolean need = AppHelper.getBoolean("need_show_rate_us", false);
        if (need) return;

        int happened = AppHelper.getInt("trigger_timing_happened", 0);
        boolean isHappened = (happened & 1) == 1;
        if (isHappened) {
            return;
        }
        int encryptCounts = AppHelper.getInt("file_encrypt_counts", 0);
        if (encryptCounts == 0) {
            AppHelper.putInt("file_encrypt_counts", 1);
        } else {
            AppHelper.putBoolean("need_show_rate_us", true);
            AppHelper.putInt("trigger_timing_happened", happened | 1);
            AppHelper.putInt("last_trigger_timing", 1);
        }
    }

    /**
     * Same bit as triggerTiming1, but it arms on the first call without the counter.
     */
    @Override
    public void triggerTiming1NewAdd() {
        if (RateHelper.shouldSkipRate()) return;
        boolean need = AppHelper.getBoolean("need_show_rate_us", false);
        if (need) return;

        int happened = AppHelper.getInt("trigger_timing_happened", 0);
        boolean isHappened = (happened & 1) == 1;
        if (isHappened) {
            return;
        }
        AppHelper.putBoolean("need_show_rate_us", true);
        AppHelper.putInt("trigger_timing_happened", happened | 1);
        AppHelper.putInt("last_trigger_timing", 1);
    }

    /**
     * The triggers use bits 1, 2, 4, 16 and 32. Each bit arms the prompt at most once until it is
     * cleared again.
     */
    @Override
    public void triggerTiming2() {
        if (RateHelper.shouldSkipRate()) return;
        boolean need = AppHelper.getBoolean("need_show_rate_us", false);
        if (need) return;

        int happened = AppHelper.getInt("trigger_timing_happened", 0);
        boolean isHappened = (happened & 2) == 2;
        if (isHappened) {
            return;
        }
        AppHelper.putBoolean("need_show_rate_us", true);
        AppHelper.putInt("trigger_timing_happened", happened | 2);
        AppHelper.putInt("last_trigger_timing", 2);
    }

    @Override
    public void triggerTiming3() {
        if (RateHelper.shouldSkipRate()) return;
        boolean need = AppHelper.getBoolean("need_show_rate_us", false);
        if (need) return;

        int happened = AppHelper.getInt("trigger_timing_happened", 0);
        boolean isHappened = (happened & 4) == 4;
        if (isHappened) {
            return;
        }
        AppHelper.putBoolean("need_show_rate_us", true);
        AppHelper.putInt("trigger_timing_happened", happened | 4);
        AppHelper.putInt("last_trigger_timing", 4);
    }

    /**
     * Left entirely to RateHelper; this class sets no bit for it.
     */
    @Override
    public void triggerTiming4() {
        RateHelper.triggerRateIfNeeded();
    }

    @Override
    public void triggerTiming5() {
        if (RateHelper.shouldSkipRate()) return;
        boolean need = AppHelper.getBoolean("need_show_rate_us", false);
        if (need) return;

        int happened = AppHelper.getInt("trigger_timing_happened", 0);
        boolean isHappened = (happened & 16) == 16;
        if (isHappened) {
            return;
        }
        AppHelper.putBoolean("need_show_rate_us", true);
        AppHelper.putInt("trigger_timing_happened", happened | 16);
        AppHelper.putInt("last_trigger_timing", 16);
    }

    /**
     * With open true, it arms bit 32 like the other triggers. With false, it clears bit 32 and
     * drops the pending prompt only when no other bit remains.
     */
    @Override
    public void triggerTiming6(boolean open) {
        if (open) {
            if (RateHelper.shouldSkipRate()) return;
            boolean need = AppHelper.getBoolean("need_show_rate_us", false);
            if (need) return;

            int happened = AppHelper.getInt("trigger_timing_happened", 0);
            boolean isHappened = (happened & 32) == 32;
            if (isHappened) {
                return;
            }
            AppHelper.putBoolean("need_show_rate_us", true);
            AppHelper.putInt("trigger_timing_happened", happened | 32);
            AppHelper.putInt("last_trigger_timing", 32);
        } else {
            int happened = AppHelper.getInt("trigger_timing_happened", 0);
            boolean isHappened = (happened & 32) == 32;
            if (isHappened) {
                // For example, happened 32 becomes 0 and a pending prompt is cancelled; 33 becomes
                // 1 and the prompt stays pending.
                int newHappened = happened & ~32;
                AppHelper.putInt("trigger_timing_happened", newHappened);
                boolean need = AppHelper.getBoolean("need_show_rate_us", false);
                if (newHappened == 0 && need) {
                    AppHelper.putBoolean("need_show_rate_us", false);
                }
            }
        }

    }

}
