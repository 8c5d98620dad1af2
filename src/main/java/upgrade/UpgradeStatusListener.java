package upgrade;

/**
 * Follows an in-app update's install state (InstallStateListener2): download progress in percent,
 * then downloaded, failed or canceled.
 */
public interface UpgradeStatusListener {

    void onProgress(int percent);

    void onDownloaded();

    void onFailed();

    void onCanceled();

    /**
     * The user accepted the update flow and the update has started.
     */
    void onStart();

    /**
     * The update flow ended in the user's cancel; immediate tells the immediate flow from the
     * flexible one, which are canceled alike.
     */
    default void onCanceled(boolean immediate) {
        onCanceled();
    }

    /**
     * The user confirmed the update flow (RESULT_OK); immediate tells the immediate flow from the
     * flexible one, which start alike.
     */
    default void onConfirmed(boolean immediate) {
        onStart();
    }
}
