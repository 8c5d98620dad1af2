package app.dialog4;

/**
 * Told which device folder a photo taken from the import screen went to.
 */
public interface PathNavigationListener {
    /**
     * @param displayName   the folder's name
     * @param fullPath      the folder's path
     * @param canonicalPath the photo's path
     */
    void onFolderSelected(String displayName, String fullPath, String canonicalPath);
}
