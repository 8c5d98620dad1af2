package scan;

/**
 * State the gallery keeps for hiding files: whether cloud backup is on (signed in, Drive ready and
 * backup enabled), as the cloud module last reported it through
 * GalleryProvider.cloudBackUpConfigChange.
 */
public class ScanEncryptData {
    public volatile boolean cloudBackupEnabled;

    public static final class Holder {
        public static final ScanEncryptData INSTANCE = new ScanEncryptData();
    }
}
