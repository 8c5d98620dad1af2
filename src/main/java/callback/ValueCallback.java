package callback;

/**
 * Receives a yes/no outcome, e.g. whether an update check found update info
 * ({@code UpgradeManager2.checkForUpdateAsync}).
 */
public interface ValueCallback {

    void onResult(boolean result);
}
