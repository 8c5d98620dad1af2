/*
 * Runs an app update check from an Activity, using values kept in SettingsStore preferences.
 * checkUpdate saves the server URL and request settings and notes whether the app version changed.
 * It starts DownloadService when the check interval has passed or the version changed. It then
 * reads the stored update info and may show a new-version dialog through UpdateDialogHelper. The
 * state lives in static fields shared across calls.
 */
package app.update;

import app.assets.DiagnosticsHelper;
import app.config.RemoteConfigManager;
import app.config.SettingsStore;
import app.startup.AdRevenueHelper;
import app.update.ui.UpdateDialogHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import veldaren.calculatorvault.photovault.hider.R;

import com.dordanix.core.service.DownloadService;

import org.json.JSONObject;

public class UpdateChecker {
    public static boolean checking;

    public static RemoteConfigManager remoteManager;

    public static void checkUpdate(Activity context, UpdateConfig config) {
        boolean fillBlock;
        Context context2 = context.getApplicationContext();
        checking = false;
        RemoteConfigManager remoteConfigManager = remoteManager;
        try {
            // The core event tag is initialised only while no server URL has been saved yet.
            if (!SettingsStore.getPrefs(context2).contains("server_url")) {
                AdRevenueHelper.initCoreEventTag(context2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        appVersionCode = config.appVersionCode;
        // The setting "update_server_url" points the check at another server; the given one is
        // the default.
        String serverUrl = SettingsStore.getPrefs(context2).getString("update_server_url", config.serverUrl);
        // An empty URL is not saved, so an earlier server_url stays in place.
        if (!serverUrl.equals("")) {
            SettingsStore.getPrefs(context2).edit().putString("server_url", serverUrl).apply();
        }
        SettingsStore.getPrefs(context2).edit().putInt("request_version", 2).apply();
        // Storing null in SharedPreferences removes the key, which clears request data left from
        // an earlier run.
        SettingsStore.getPrefs(context2).edit().putString("extends_request_data", null).apply();
        updateShown = false;
        try {
            int version = SettingsStore.getPrefs(context2).getInt("app_version_code", 0);
            // A stored version that differs from the configured one forces a download even inside
            // the interval; this includes a first run, which reads 0, unless the configured code
            // is also 0. Storing the new version means this happens once per version.
            if (version != appVersionCode) {
                SettingsStore.getPrefs(context2).edit().putInt("app_version_code", appVersionCode).apply();
                fillBlock = true;
            } else {
                fillBlock = false;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            fillBlock = false;
        }
        try {
            long time = System.currentTimeMillis();
            long lastPostTime = SettingsStore.getPrefs(context2).getLong("last_post_time", 0);
            // update_interval is in days, with a default of 5, and 86400000 is the number of
            // milliseconds in a day. Example: after a last post at time T with the default
            // interval, the service starts only once now passes T + 432000000.
            long updateInterval = SettingsStore.getPrefs(context2).getInt("update_interval", 5) * 86400000L;
            long interval = time - (lastPostTime + updateInterval);
            if (interval > 0 || fillBlock) {
                context2.startService(new Intent(context2, DownloadService.class));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // A build_time resource of 0 stops the check with an exception before any dialog is
        // considered.
        if (context2.getResources().getInteger(R.integer.build_time) == 0) {
            throw new IllegalArgumentException("Please set build_time in app build.gradle.");
        } else {
            showUpdateDialog(context, updateShown);
        }
    }

    public static boolean updateShown;

    public static int appVersionCode;

    public static class UpdateConfig {
        public String serverUrl;
        public int appVersionCode;
    }

    private static void showUpdateDialog(Activity activity, boolean updated) {
        UpdateDialogHelper dialogHelper = new UpdateDialogHelper();
        int laterCount = SettingsStore.getPrefs(activity).getInt("update_later_count", 0);
        // update_later_count decides whether the dialog can show. At 0 or 6 the stored update info
        // is checked, and this method leaves the count unchanged. Any other value below 7 only
        // goes up by one per call, so 1 reaches 6 after five calls. At 7 or above the count stays
        // as it is and nothing is shown.
        if (laterCount != 0 && laterCount != 6) {
            if (laterCount < 7) {
                SettingsStore.setUpdateLaterCount(activity, laterCount + 1);
            }
        } else {
            String updateInfo = SettingsStore.getPrefs(activity).getString("updateinfoCode", "");
            if (updateInfo != null && !updateInfo.equals("")) {
                try {
                    JSONObject object = new JSONObject(updateInfo);
                    // Below API level 30 the dialog is skipped while the package named in the info
                    // is installed; from level 30 on, this check is not made.
                    if (Build.VERSION.SDK_INT < 30) {
                        String packageName = object.getString("package");
                        PackageInfo packageInfo = null;
                        try {
                            packageInfo = activity.getPackageManager().getPackageInfo(packageName, 8192);
                        } catch (Throwable th) {
                        }
                        // No dialog while the referenced package is installed
                        if (packageInfo == null) {
                            Log.e("AppUtils", "No:" + packageName);
                        } else {
                            return;
                        }
                    }
                    int type = object.getInt("type");
                    // Only types 1 and 3 can show a dialog, and only for an update_ver above the
                    // stored update_version.
                    if (type == 1 || type == 3) {
                        int updateVersion = object.getInt("update_ver");
                        if (updateVersion > SettingsStore.getPrefs(activity).getInt("update_version", 0)) {
                            String marketUrl = object.optString("url_market");
                            String info = object.optString("info");
                            dialogHelper.showNewVersionDialog(activity, marketUrl, object.optString("title"), info, updateVersion, updated);
                        }
                    }
                } catch (Throwable th) {
                    // Any parse or lookup failure is recorded, and no dialog is shown.
                    DiagnosticsHelper.getInstance().recordException(th);
                }
            }
        }
    }
}
