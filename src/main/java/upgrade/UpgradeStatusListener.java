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
}
