/*
 * Holds the one SecretFile that stores the backup, kept in a hidden folder on external storage.
 * saveData does nothing until openDataFile has set dataFile, because it returns early while that
 * field is null. Every instance method is synchronized, so the background worker and other callers
 * see the same file object.
 */
package hider.storage;

import android.os.Environment;

import java.io.File;

import storage.StoragePermissions;

public class HiderDataStore {
    public SecretFile dataFile;

    public static File getHiderDir() {
        // Builds the nested ".hiderPrivacy/.hider_not_delete" folder under the external storage
        // root, creating both levels if absent; the result of mkdirs is not checked.
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.hiderPrivacy", ".hider_not_delete");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    public synchronized boolean openDataFile() {
        // Once the file object exists, later calls return true without checking permission again.
        if (dataFile != null) return true;
        // Without storage permission this returns false and leaves dataFile null, which
        // restoreBackup reports as a failed restore.
        if (!StoragePermissions.hasStoragePermission()) return false;

        File dir = getHiderDir();
        File f = new File(dir, "hiderData");
        dataFile = new SecretFile(f);
        return true;
    }

    public synchronized void openPwdFile() {
        if (dataFile != null) return;

        if (!StoragePermissions.hasStoragePermission()) return;

        File dir = getHiderDir();
        File f = new File(dir, "hiderPwdData");
    }

    public synchronized void saveData(String line) {
        if (dataFile == null || line == null) return;
        dataFile.write(line);
    }
}
