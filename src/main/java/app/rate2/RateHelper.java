/*
 * Drives the rate-us prompt through preference keys read and written via AppHelper, plus three
 * static flags. triggerRateIfNeeded marks a prompt as pending and records the trigger bit unless
 * shouldSkipRate vetoes it. showRateDialog logs a tag derived from that bit and opens the custom
 * dialog. markRatedAndOpenStore records a five-star result, logs a matching done tag, and then
 * either opens the Play Store listing or sets rateLater.
 */
package app.rate2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.ads3.AdManager;
import app.common.StringUtils;
import app.detail.GalleryUtils;
import app.helper.AppHelper;
import app.hider.HiderConfig;

import ratedialog.BaseDialog;
import ratedialog.DialogCallback;
import ratedialog.RateDialog;


import java.util.Locale;

public class RateHelper {
    /**
     * Set when a rating was recorded without opening the store; cleared each time showRateDialog
     * runs.
     */
    public static boolean rateLater = false;
    /**
     * Set before the store launch is tried, so it stays true even if both launch attempts fail.
     */
    public static boolean openedStore = false;
    /**
     * True while ReviewFlowListener expects the in-app review to show; markRatedAndOpenStore
     * clears it.
     */
    public static boolean rateDialogShowing = false;

    public static void showRateDialog(Activity activity, boolean askMode) {
        String tag;
        int lastTriggerTiming = AppHelper.getInt("last_trigger_timing", 0);
        if (askMode) {
            tag = "rate_show" + "_ask";
        } else if (lastTriggerTiming == 0) {
            tag = "rate_show" + "_set";
        } else {
            // Truncated log base 2 of the trigger bit, plus one; a timing of 2 gives rate_show_2.
            tag = "rate_show" + "_" + Integer.valueOf((int) (Math.log(lastTriggerTiming) / Math.log(2.0d)) + 1);
        }
        GalleryUtils.logAction("rate", tag);

        AdManager.Holder.INSTANCE.adInitialized = true;
        rateLater = false;
        BaseDialog rateDialog = new RateDialog(activity, new DialogCallback() {
        });
        rateDialog.init();
        rateDialog.show();
    }

    public static boolean matchesLocale(Locale locale, String[] strArr) {
        if (locale == null || strArr == null) {
            return false;
        }
        String country = locale.getCountry();
        String language = locale.getLanguage();
        for (String str : strArr) {
            String[] split = str.split(":");
            // Skips entries such as ":" whose split yields an empty array. Country matches
            // case-insensitively; language matches case-sensitively and only when there are
            // exactly two parts. So "US:en" matches any US locale or any en locale.
            if (split.length != 0) {
                if (!TextUtils.isEmpty(country) && split[0].equalsIgnoreCase(country)) {
                    return true;
                }
                if (split.length == 2 && !TextUtils.isEmpty(language) && split[1].equals(language)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean shouldSkipRate() {
        if (!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid() || AppHelper.getBoolean("has_rate_five_starts", Boolean.FALSE) || AppHelper.getInt("show_rate_us_counts", 0) >= 5) {
            return true;
        }
        long lastTime = AppHelper.getLong("show_rate_or_like_time", 0L);
        // Whole hours since the last show, truncated: 23.9 hours counts as 23 and still skips. A
        // zero timestamp means never shown and does not skip.
        int hours = (int) ((System.currentTimeMillis() - lastTime) / 3600000L);
        return lastTime != 0L && hours < 24;
    }

    public static void markRatedAndOpenStore(Context context, boolean ask, boolean openStore) {
        AppHelper.putBoolean("has_rate_five_starts", true);
        int lastTriggerTiming = AppHelper.getInt("last_trigger_timing", 0);
        if (ask) {
            GalleryUtils.logAction("rate", "rate_done" + "_ask_5");
        } else if (lastTriggerTiming == 0) {
            GalleryUtils.logAction("rate", "rate_done" + "_set_5");
        } else {
            // Same bit-to-index rule as showRateDialog, with a _5 suffix; a timing of 2 logs
            // rate_done_2_5.
            String tag = "rate_done" + "_" + Integer.valueOf((int) (Math.log(lastTriggerTiming) / Math.log(2.0d)) + 1) + "_" + Integer.valueOf(5);
            GalleryUtils.logAction("rate", tag);
        }
        rateDialogShowing = false;
        if (openStore) {
            openedStore = true;
            String spanned = new StringBuilder("https://play.google.com/store/apps/details?id=").append(context.getPackageName()).toString();
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(spanned));
                intent.setPackage("com.android.vending");
                context.startActivity(intent);
            } catch (Exception e2) {
                e2.printStackTrace();
                // Retry without restricting to the Play Store package, so any app that handles the
                // URL can open it.
                try {
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(spanned));
                    intent2.setFlags(268435456);
                    context.startActivity(intent2);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        } else {
            rateLater = true;
        }
    }

    public static void triggerRateIfNeeded() {
        if (shouldSkipRate()) {
            return;
        }
        // A prompt is already pending, so nothing is re-recorded.
        if (AppHelper.getBoolean("need_show_rate_us", Boolean.FALSE)) {
            return;
        }
        int happened = AppHelper.getInt("trigger_timing_happened", 0);
        // Bit 8 marks this trigger as already used, so it fires at most once; for example,
        // happened 3 becomes 11 below.
        if ((happened & 8) == 8) {
            return;
        }

        AppHelper.putBoolean("need_show_rate_us", true);
        AppHelper.putInt("trigger_timing_happened", happened | 8);
        AppHelper.putInt("last_trigger_timing", 8);
    }
}
