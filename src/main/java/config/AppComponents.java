package config;

import android.util.Log;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * The upgrade module's settings, one per process. The same singleton is imported as
 * components.AppComponents and settings.AppComponents elsewhere.
 */
public final class AppComponents {

    private static volatile AppComponents instance;

    /**
     * Only debug builds use upgradeConfig.updateInterval. Nothing sets this, so it stays false.
     */
    public boolean isDebug;

    /**
     * Null until ensureConfigLoaded is called.
     */
    public UpgradeConfig upgradeConfig;

    private AppComponents() {
    }

    public static AppComponents getInstance() {
        if (instance == null) {
            synchronized (AppComponents.class) {
                if (instance == null) {
                    instance = new AppComponents();
                }
            }
        }
        return instance;
    }

    /**
     * Creates the default upgrade settings the first time; later calls keep the existing ones.
     */
    public synchronized void ensureConfigLoaded() {
        if (upgradeConfig == null) {
            upgradeConfig = new UpgradeConfig();
        }
    }

    /**
     * The upgrade dialog was closed (by its close icon, a cancel or a dismissal): the home's
     * dialog sequence (DialogDisplayHelper, which listens for "checkDisplayDialog") is asked to
     * show its next dialog, if any.
     */
    public void onDialogClosed() {
        LiveEventBus.get("checkDisplayDialog", Integer.class).post(1);
    }

    /**
     * Where update packages are downloaded from and how long a downloaded one stays fresh. No
     * download address is configured in the app, so the prefix and URL are empty.
     */
    public static final class UpgradeConfig {
        public final Logger logger = new Logger();

        /**
         * Prepended to the version to make the package file name.
         */
        public String s3PerFix = "";

        /**
         * Base URL the package file name is appended to; the setting "upgrade_plan_url"
         * (SettingsStore.getPrefs) takes its place when set (AppHelper.downloadUpdatePackage).
         */
        public String s3Url = "";

        /**
         * In milliseconds; 24 hours.
         */
        public long updateInterval = 24 * 60 * 60 * 1000L;

        /**
         * The home prompt's switches: a check's answer is handled at once (active), and the
         * prompt's counters follow the config's version (tracked). No prompt config is delivered
         * to the app, so both stay off unless stored ones are read back (UpgradeConfigs).
         */
        public boolean active;
        public boolean tracked;
        public int version;

        public boolean isActive() {
            return active;
        }

        public boolean isTracked() {
            return tracked;
        }

        public int getVersion() {
            return version;
        }
    }

    /**
     * Sends the upgrade module's errors to logcat.
     */
    public static final class Logger {
        private static final String TAG = "Upgrade";

        public void error(String message, Throwable throwable) {
            Log.e(TAG, message, throwable);
        }
    }
}
