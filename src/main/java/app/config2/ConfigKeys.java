package app.config2;

/**
 * Broadcast action names of the app lock: local broadcasts to LockService's ActionReceiver, and
 * portKey, the explicit-package broadcast to MasterReceiver that revives the service.
 */
public final class ConfigKeys {
    private static final String PREFIX = "veldaren.calculatorvault.photovault.hider.action.";

    /** Skip the next lock of the Play Store (an ad click opens it). */
    public static final String rootKey = PREFIX + "SKIP_PLAY_STORE_LOCK";
    /** Reload the map of apps the user unlocked for this session. */
    public static final String sessionKey = PREFIX + "SKIP_CAMERA_LOCK";
    /** Drop the skipped package and the session unlocks. */
    public static final String userKey = PREFIX + "CLEAR_SKIP_LOCK";
    /** Stop the lock service. */
    public static final String cacheKey = PREFIX + "STOP_LOCK_SERVICE";
    /** Start the top-app timer. */
    public static final String pathKey = PREFIX + "START_LOCK_TIMER";
    /** Stop the top-app timer. */
    public static final String hostKey = PREFIX + "STOP_LOCK_TIMER";
    /** Hide and release the lock window. */
    public static final String timeoutKey = PREFIX + "HIDE_LOCK_WINDOW";
    /** Skip locking the system settings while a permission is being granted. */
    public static final String tokenKey = PREFIX + "SKIP_SETTINGS_LOCK";
    /** End the settings skip of tokenKey. */
    public static final String profileKey = PREFIX + "CLEAR_SETTINGS_SKIP";
    /** Record an unlock of the package in the "package_name" extra. */
    public static final String retryKey = PREFIX + "RECORD_UNLOCK";
    /** Revive the lock service (explicit-package broadcast to MasterReceiver). */
    public static final String portKey = PREFIX + "CHECK_LOCK_SERVICE";
    /** Skip locking this app's own lock-settings page. */
    public static final String lockSettingsKey = PREFIX + "SKIP_LOCK_SETTING_PAGE";
    /** Skip locking this app's own security-question page. */
    public static final String confirmSecurityKey = PREFIX + "SKIP_SECURITY_PAGE";
    /** The lock permissions changed. */
    public static final String ACTION_SETTING_CHANGED = PREFIX + "LOCK_SETTING_CHANGED";

    private ConfigKeys() {
    }
}
