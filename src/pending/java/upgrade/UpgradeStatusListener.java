package upgrade;

/** Progress of a flexible Play update download (InstallStateListener2 reports to it). */
public interface UpgradeStatusListener {
    /** Percent downloaded, 0 to 100. */
    void onProgress(int progress);

    void onDownloaded();

    void onFailed();

    void onCanceled();
}
