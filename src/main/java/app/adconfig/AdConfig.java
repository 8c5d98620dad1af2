/*
 * Reads the app's ad, experiment and update settings. Most getters pick their source with
 * DiagnosticsHelper.isDebugMode(). In debug mode they read AppHelper's debug keys; otherwise they
 * read string settings through getConfigString, which swaps an empty value for the default. The
 * strings are then parsed into colours, ints, longs or booleans, and a parse failure falls back to
 * the same default. Outside debug mode a switch is on only for the exact text "YES", or "1" for
 * the two update switches. The short methods at the end are aliases of the named getters, plus a
 * UMP consent check.
 */
package app.adconfig;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.android.ump.UserMessagingPlatform;

import app.assets.DiagnosticsHelper;
import app.config.SettingsStore;
import app.helper.AppHelper;

/**
 * 广告配置管理类
 * 统一管理广告相关的配置项
 */
public class AdConfig {

    /**
     * 获取对话框广告背景色
     * @param context Context
     * @return 颜色值
     */
    public static int getDialogAdBgColor(Context context) {
        String colorStr;
        // Both branches use the same key and default; only the store differs.
        if (DiagnosticsHelper.isDebugMode()) {
            // 调试模式
            colorStr = AppHelper.getStringOrDefault("dialog_ad_bg_color", "#ffffff");
        } else {
            // 非调试模式
            colorStr = getConfigString(context, "dialog_ad_bg_color", "#ffffff");
        }

        // Color.parseColor throws on text it can't parse, for example "ffffff" without the leading
        // '#', so such a value falls back to white.
        try {
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            // 解析失败，返回默认颜色
            return Color.parseColor("#ffffff");
        }
    }

    /**
     * 获取实验方案
     * @param context Context
     * @return 方案ID
     */
    public static int getLockExperimentPlan(Context context) {
        // In debug mode the stored int is returned as is, with no parsing; it is -1 when unset.
        if (DiagnosticsHelper.isDebugMode()) {
            return AppHelper.getInt("debug_home_experiment_plan", -1);
        }
        String planValue = getConfigString(context, "lock_experiment_plan", "-1");
        // A non-numeric value such as "A" throws NumberFormatException and yields -1, the same as
        // the default.
        try {
            return Integer.parseInt(planValue);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 获取语言广告背景色
     * @param context Context
     * @return 颜色值
     */
    public static int getLanguageAdBgColor(Context context) {
        // Same flow as getDialogAdBgColor, but with the language_ad_bg_color key in both stores.
        String colorStr;
        if (DiagnosticsHelper.isDebugMode()) {
            // 调试模式
            colorStr = AppHelper.getStringOrDefault("language_ad_bg_color", "#ffffff");
        } else {
            // 非调试模式
            colorStr = getConfigString(context, "language_ad_bg_color", "#ffffff");
        }

        try {
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            // 解析失败，返回默认颜色
            return Color.parseColor("#ffffff");
        }
    }

    /**
     * 获取配置字符串，如果为空则返回默认值
     * @param context Context
     * @param key 配置键
     * @param defaultValue 默认值
     * @return 配置值
     */
    public static String getConfigString(Context context, String key, String defaultValue) {
        String value = SettingsStore.getString(key, defaultValue);
        // isEmpty covers both null and "", so callers never get an empty string back, and a value
        // saved as "" counts as unset.
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /**
     * 获取广告加载重试次数
     * @param context Context
     * @return 重试次数
     */
    public static int getRetryLoadTimes(Context context) {
        // The outer catch covers failures from the stores themselves and also returns 1.
        try {
            if (DiagnosticsHelper.isDebugMode()) {
                // Debug mode reads a separate int key rather than the release setting.
                return AppHelper.getInt("debug_retry_times_ad", 1);
            }
            String value = getConfigString(context, "retry_load_times_file", "1");
            // Starts at 1 so that a parse failure keeps it: "3" gives 3, while "three" gives 1.
            int result = 1;
            try {
                result = Integer.parseInt(TextUtils.isEmpty(value) ? "1" : value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * 获取等待窗口焦点的时间
     * @param context Context
     * @return 等待时间
     */
    public static long getWaitWindowFocusTime(Context context) {
        // There is no debug branch here, so the value always comes through getConfigString.
        try {
            String value = getConfigString(context, "wait_window_focus_time", String.valueOf(200L));
            long result = 200L;
            try {
                // Long.parseLong rejects surrounding spaces, so " 350" falls back to 200 while
                // "350" gives 350.
                result = Long.parseLong(TextUtils.isEmpty(value) ? String.valueOf(200L) : value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return 200L;
        }
    }

    /**
     * 检查是否启用广告
     * @param context Context
     * @return 是否启用
     */
    public static boolean isAdEnabled(Context context) {
        if (DiagnosticsHelper.isDebugMode()) {
            return AppHelper.getBoolean("is_enable_ad", true);
        }
        String value = getConfigString(context, "is_enable_show_ad", "YES");
        // The match is exact and case-sensitive, so "yes", "true" or "1" all turn ads off.
        return "YES".equals(value);
    }

    /**
     * 检查是否启用语言选择页banner广告
     * @param context Context
     * @return 是否启用
     */
    public static boolean isLanguageBannerShow(Context context) {
        if (DiagnosticsHelper.isDebugMode()) {
            return AppHelper.getBoolean("banner_language_show", true);
        }
        String value = getConfigString(context, "is_enable_choose_language_ad", "YES");
        return "YES".equals(value);
    }

    /**
     * 检查是否启用首页广告
     * @param context Context
     * @return 是否启用
     */
    public static boolean isHomeAdShow(Context context) {
        if (DiagnosticsHelper.isDebugMode()) {
            return AppHelper.getBoolean("homeAd", true);
        }
        String value = getConfigString(context, "is_enable_home_banner_ad", "YES");
        return "YES".equals(value);
    }

    /**
     * 检查是否启用应用首页更新
     * @param context Context
     * @return 是否启用
     */
    public static boolean isAppUpdateHome(Context context) {
        try {
            String value = "1";
            if (DiagnosticsHelper.isDebugMode()) {
                value = AppHelper.getStringOrDefault("debug_app_update_main", "1");
            } else {
                value = getConfigString(context, "app_update_home", "1");
            }
            value = TextUtils.isEmpty(value) ? "1" : value;
            // Only "1" enables; "0" or "true" disable, and an empty value has already become "1".
            return "1".equals(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the try block throws; the switch then defaults to on.
        return true;
    }

    /**
     * 检查是否启用密码页底部banner广告
     * @param context Context
     * @return 是否启用
     */
    public static boolean isPasswordBannerAdEnabled(Context context) {
        if (DiagnosticsHelper.isDebugMode()) {
            return AppHelper.getBoolean("passwordBannerAd", true);
        }
        String value = getConfigString(context, "is_enable_password_banner_ad", "YES");
        return "YES".equals(value);
    }

    /**
     * 检查是否启用密码页nb广告
     * @param context Context
     * @return 是否启用
     */
    public static boolean isPasswordNbAdEnabled(Context context) {
        if (DiagnosticsHelper.isDebugMode()) {
            return AppHelper.getBoolean("passwordNBAd", true);
        }
        // Unlike the banner switches this one defaults to "NO", so outside debug mode it stays off
        // until the setting says "YES"; the debug key still defaults to true.
        String value = getConfigString(context, "is_enable_password_nb_ad", "NO");
        return "YES".equals(value);
    }

    // ===== 自解锁广告开关 =====
    public static boolean isSelfUnlockBannerEnabled(Context context) {
        if (DiagnosticsHelper.isDebugMode()) {
            return AppHelper.getBoolean("debug_self_unlock_b", true);
        }
        // Outside debug mode the default is "NO", while the debug key defaults to true, so in
        // debug mode this ad shows unless it is turned off.
        String v = getConfigString(context, "is_enable_self_unlock_banner", "NO");
        return "YES".equals(v);
    }

    public static boolean isSelfUnlockNbEnabled(Context context) {
        if (DiagnosticsHelper.isDebugMode()) {
            return AppHelper.getBoolean("debug_self_unlock_nb", true);
        }
        String v = getConfigString(context, "is_enable_self_unlock_nb", "NO");
        return "YES".equals(v);
    }

    /**
     * 检查是否启用设置页更新
     * @param context Context
     * @return 是否启用
     */
    public static boolean isAppUpdateSetting(Context context) {
        try {
            String value = "1";
            if (DiagnosticsHelper.isDebugMode()) {
                value = AppHelper.getStringOrDefault("debug_app_update_setting", "1");
            } else {
                value = getConfigString(context, "app_update_setting", "1");
            }
            value = TextUtils.isEmpty(value) ? "1" : value;
            return "1".equals(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // As in isAppUpdateHome, an exception turns the switch on.
        return true;
    }

    /**
     * The app-wide ad switch; see isAdEnabled.
     */
    public static boolean isEnabled(Context context) {
        return isAdEnabled(context);
    }

    /**
     * Ads may be requested only once the user's consent state allows it (UMP).
     */
    public static boolean canRequest(Context context) {
        // Reflects the consent status the UMP SDK holds for this context; it does not consult any
        // of the ad switches above.
        return UserMessagingPlatform.getConsentInformation(context).canRequestAds();
    }

    /**
     * Background colour of the language page's ad; see getLanguageAdBgColor.
     */
    public static int getBackgroundColor(Context context) {
        return getLanguageAdBgColor(context);
    }

    /**
     * The self-unlock page's native banner switch; see isSelfUnlockNbEnabled.
     */
    public static boolean isNativeBannerEnabled(Context context) {
        return isSelfUnlockNbEnabled(context);
    }

    /**
     * The self-unlock page's plain banner switch; see isSelfUnlockBannerEnabled.
     */
    public static boolean isBannerEnabled(Context context) {
        return isSelfUnlockBannerEnabled(context);
    }
}
