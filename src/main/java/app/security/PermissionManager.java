package app.security;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.MutableLiveData;

import java.util.Locale;

import app.bridge.LockSettingsBridge;
import app.global.MainApplication;
import app.intent.PermissionIntent;
import kotlin.jvm.functions.Function1;

/**
 * Vendor permission guide for the app lock. Besides the standard accesses (usage access, drawing
 * over apps, battery optimisation) many vendors keep the app alive only when it is added to a
 * "protected apps" list and allowed to start by itself; the screens for those differ per vendor.
 * fetchPermissionData / refresh pick the screens this device has (a local table of known vendor
 * screens; the standard battery-optimisation request stands in for "protect" elsewhere) and
 * launchGuide opens them. Vendor screens cannot be queried afterwards, so opening one marks it
 * as applied.
 */
public class PermissionManager {

    private static final String TAG = "PermissionManager";
    private static final String KEY_PROTECT_APPLIED = "protect_permission_applied";
    private static final String KEY_AUTO_START_APPLIED = "auto_start_permission_applied";
    private static final String KEY_LAST_FETCH_TIME = "last_fetch_time";

    /** Known protect-app (background protection) screens: manufacturer, package, activity. */
    private static final String[][] PROTECT_SCREENS = {
            {"huawei", "com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"},
            {"honor", "com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"},
            {"xiaomi", "com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"},
            {"oppo", "com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity"},
            {"vivo", "com.vivo.abe", "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity"},
            {"samsung", "com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"},
    };

    /** Known auto-start screens: manufacturer, package, activity. */
    private static final String[][] AUTO_START_SCREENS = {
            {"xiaomi", "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"huawei", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"honor", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"oppo", "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"vivo", "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"},
            {"letv", "com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"},
            {"asus", "com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity"},
    };

    private static final PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public LockSettingsBridge bridge;
    /** Decodes protected permission texts; must be set before startBackgroundTask goes on. */
    public Function1<String, String> decoder;
    public String localeTag;
    /** The vendor whose screens were picked by the last fetch, or null before one. */
    public String permissionConfig;
    /** Guide texts that replace the bundled ones on the guide page; null keeps the bundled. */
    public app.permission.model.PermissionConfig permissionStatus;
    /** The language the guide data was last fetched for, or null before one. */
    public String guideConfig;
    public final String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    public PermissionIntent protectPermission;
    public PermissionIntent autoStartPermission;
    public final MutableLiveData<Integer> guideLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> resultLiveData = new MutableLiveData<>();
    /** 1 the target screen opened, 2 a fallback opened, -1 nothing opened. */
    public final MutableLiveData<Integer> statusLive = new MutableLiveData<>();
    /** True when protectPermission is the standard battery-optimisation request. */
    public boolean protectIsBatteryOptimization;
    private boolean resolved;

    public void log(String message) {
        Log.d(TAG, message);
    }

    /** The text of an asset file (lines joined by newlines), or "" when it cannot be read. */
    public String readAssetFile(Context context, String fileName) {
        StringBuilder text = new StringBuilder();
        try (java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.InputStreamReader(
                context.getAssets().open(fileName), java.nio.charset.StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(line);
            }
        } catch (Exception e) {
            log("readAssetFile " + fileName + " failed: " + e);
            return "";
        }
        return text.toString();
    }

    /** The name the launcher shows for this app (the disguise's name while a fake icon is on). */
    public String getAppLabel(Context context) {
        return app.common.AppIconManager.getInstance().getAppLabel(context);
    }

    public String resolveManufacturer() {
        return TextUtils.isEmpty(manufacturer) ? "unknown" : manufacturer;
    }

    public String getDeviceBrand() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    public boolean isXiaomi() {
        return "xiaomi".equals(manufacturer);
    }

    public boolean isSamsung() {
        return "samsung".equals(manufacturer);
    }

    public boolean isLockEnabled() {
        return bridge != null && bridge.isLockEnabled();
    }

    public boolean hasFingerprint() {
        return bridge != null && bridge.hasFingerprint();
    }

    public String getOsLanguage(Context context) {
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Resources.getSystem().getConfiguration().getLocales().get(0)
                : Locale.getDefault();
        return locale == null ? "" : locale.toLanguageTag();
    }

    public long getLastFetchTime(Context context) {
        return PrefsStore.getInstance().getPrefs(context).getLong(KEY_LAST_FETCH_TIME, 0L);
    }

    /** Fingerprints are enrolled from the security settings on stock Android. */
    public boolean useSecuritySettings() {
        return true;
    }

    @SuppressWarnings("deprecation")
    public boolean isUsageStatsAllowed(Context context) {
        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isBatteryOptimizationIgnored(Context context) {
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName());
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isIgnoringBatteryOptimizations(Context context) {
        return isBatteryOptimizationIgnored(context);
    }

    /** True on a vendor ROM that has its own protect (background keep-alive) screen. */
    public boolean isCustomRom() {
        refresh();
        return protectPermission != null && !protectIsBatteryOptimization;
    }

    /** True while the app's notification listener access is not granted. */
    public boolean needsNotificationAccess() {
        Context context = MainApplication.appContext;
        if (context == null) {
            return true;
        }
        return !NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /** Picks this device's protect and auto-start screens, once per process. */
    public void refresh() {
        Context context = MainApplication.appContext;
        if (context == null) {
            return;
        }
        resolve(context);
    }

    /** Picks the screens again for the given guide language and stamps the fetch time. */
    public void fetchPermissionData(Context context, String localeTag) {
        if (context == null) {
            return;
        }
        resolved = false;
        resolve(context);
        this.localeTag = localeTag;
        guideConfig = localeTag;
        PrefsStore.getInstance().putLong(context, KEY_LAST_FETCH_TIME, System.currentTimeMillis());
    }

    private synchronized void resolve(Context context) {
        if (resolved) {
            return;
        }
        Intent protect = findScreen(context, PROTECT_SCREENS);
        protectIsBatteryOptimization = false;
        if (protect == null) {
            Intent battery = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                    Uri.parse("package:" + context.getPackageName()));
            if (ActivityUtils.isIntentAvailable(context, battery)) {
                protect = battery;
                protectIsBatteryOptimization = true;
            }
        }
        protectPermission = protect == null ? null : new PermissionIntent(PermissionIntent.TYPE_PROTECT, protect);
        Intent autoStart = findScreen(context, AUTO_START_SCREENS);
        autoStartPermission = autoStart == null ? null : new PermissionIntent(PermissionIntent.TYPE_AUTO_START, autoStart);
        permissionConfig = resolveManufacturer();
        resolved = true;
        log("resolve, protect:" + (protectPermission != null) + ", autoStart:" + (autoStartPermission != null));
    }

    private Intent findScreen(Context context, String[][] table) {
        String brand = getDeviceBrand().toLowerCase(Locale.ROOT);
        for (String[] row : table) {
            if (!row[0].equals(manufacturer) && !row[0].equals(brand)) {
                continue;
            }
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(row[1], row[2]));
            intent.putExtra("package_name", context.getPackageName());
            if (ActivityUtils.isIntentAvailable(context, intent)) {
                return intent;
            }
        }
        return null;
    }

    public boolean hasProtectPermission() {
        refresh();
        return protectPermission != null;
    }

    public boolean hasAutoStartPermission() {
        refresh();
        return autoStartPermission != null;
    }

    /** True when "protect" is the standard battery request, whose state can be read back. */
    public boolean needsProtectGuide() {
        refresh();
        return protectPermission != null && protectIsBatteryOptimization;
    }

    public boolean needsAnyGuide() {
        return hasProtectPermission() || hasAutoStartPermission();
    }

    public boolean isProtectApplied(Context context) {
        if (!hasProtectPermission()) {
            return true;
        }
        if (protectIsBatteryOptimization) {
            return isBatteryOptimizationIgnored(context);
        }
        return PrefsStore.getInstance().getPrefs(context).getBoolean(KEY_PROTECT_APPLIED, false);
    }

    public boolean isAutoStartApplied(Context context) {
        if (!hasAutoStartPermission()) {
            return true;
        }
        return PrefsStore.getInstance().getPrefs(context).getBoolean(KEY_AUTO_START_APPLIED, false);
    }

    public void markProtectPermissionApplied(Context context) {
        PrefsStore.getInstance().putBoolean(context, KEY_PROTECT_APPLIED, true);
    }

    public void markAutoRunPermissionApplied(Context context) {
        PrefsStore.getInstance().putBoolean(context, KEY_AUTO_START_APPLIED, true);
    }

    public void showUsageAccessGuide(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        Intent withPackage = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        startFirst(activity, withPackage, intent);
    }

    public void showOverlayGuide(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        startFirst(activity, intent, new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
    }

    private boolean startFirst(Activity activity, Intent... intents) {
        for (Intent intent : intents) {
            if (!ActivityUtils.isIntentAvailable(activity, intent)) {
                continue;
            }
            try {
                activity.startActivity(intent);
                return true;
            } catch (Exception e) {
                log("start failed: " + e);
            }
        }
        return false;
    }

    /**
     * Opens a vendor screen (startActivityForResult when requestCode >= 0). statusLive gets 1 when
     * it opened, 2 when the fallback opened, -1 when nothing did.
     */
    public void launchGuide(Activity activity, PermissionIntent permission, int requestCode) {
        if (activity == null || permission == null || permission.targetIntent == null) {
            statusLive.postValue(-1);
            return;
        }
        try {
            if (requestCode >= 0) {
                activity.startActivityForResult(permission.targetIntent, requestCode);
            } else {
                activity.startActivity(permission.targetIntent);
            }
            markApplied(activity, permission);
            statusLive.postValue(1);
        } catch (Exception e) {
            log("launchGuide failed: " + e);
            statusLive.postValue(openSettingsFallback(activity, permission, requestCode) ? 2 : -1);
        }
    }

    /** Opens this app's details page in the system settings instead of a vendor screen. */
    public boolean openSettingsFallback(Activity activity, PermissionIntent permission, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        try {
            if (requestCode >= 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
            if (permission != null) {
                markApplied(activity, permission);
            }
            return true;
        } catch (Exception e) {
            log("openSettingsFallback failed: " + e);
            return false;
        }
    }

    private void markApplied(Context context, PermissionIntent permission) {
        if (permission.type == PermissionIntent.TYPE_PROTECT && !protectIsBatteryOptimization) {
            markProtectPermissionApplied(context);
        } else if (permission.type == PermissionIntent.TYPE_AUTO_START) {
            markAutoRunPermissionApplied(context);
        }
    }
}
