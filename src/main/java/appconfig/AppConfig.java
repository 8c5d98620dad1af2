package appconfig;

import android.content.Context;

import app.config.SettingsStore;
import app.global.MainApplication;

/**
 * The app's config as the update server last answered it: read from the settings store when first
 * used (after MainApplication has started; without a context it stays empty), then kept current by
 * DownloadService as new answers arrive.
 */
public class AppConfig {
    public static final AppConfig current = load(MainApplication.appContext);

    /** The offered update, or null when no answer is stored. */
    public UpdateInfo updateInfo;

    static AppConfig load(Context context) {
        AppConfig config = new AppConfig();
        if (context != null) {
            config.updateInfo = UpdateInfo.parse(SettingsStore.getPrefs(context).getString("updateinfoCode", ""));
        }
        return config;
    }
}
