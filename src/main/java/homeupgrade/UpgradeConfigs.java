package homeupgrade;

import android.content.SharedPreferences;

import config.AppComponents;
import storage.PrefStore;

/**
 * Keeps the home upgrade prompt's switches (AppComponents.UpgradeConfig) in the upgrade module's
 * preferences file, so a later launch starts from the last saved ones.
 */
public final class UpgradeConfigs {
    private static final String STORE = "prefs";

    private UpgradeConfigs() {
    }

    /** The upgrade settings, with the saved prompt switches read back the first time. */
    public static synchronized AppComponents.UpgradeConfig get() {
        AppComponents components = AppComponents.getInstance();
        boolean fresh = components.upgradeConfig == null;
        components.ensureConfigLoaded();
        AppComponents.UpgradeConfig config = components.upgradeConfig;
        if (fresh) {
            SharedPreferences preferences = PrefStore.factory.get(STORE).preferences;
            config.active = preferences.getBoolean("pi_active", false);
            config.tracked = preferences.getBoolean("pi_tracked", false);
            config.version = preferences.getInt("pi_version", 0);
        }
        return config;
    }

    public static void save(AppComponents.UpgradeConfig config) {
        PrefStore.factory.get(STORE).preferences.edit()
                .putBoolean("pi_active", config.active)
                .putBoolean("pi_tracked", config.tracked)
                .putInt("pi_version", config.version)
                .apply();
    }
}
