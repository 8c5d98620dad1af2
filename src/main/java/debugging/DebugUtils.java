package debugging;

import java.io.File;

import app.assets.DiagnosticsHelper;
import app.helper.AppHelper;

/**
 * Helpers of the debug menu: deleting a file or folder tree and switching debug mode.
 */
public class DebugUtils {

    /**
     * Deletes the file or folder at path with everything under it. A missing path does nothing.
     */
    public static void deleteFile(String path) {
        if (path == null) {
            return;
        }
        deleteRecursively(new File(path));
    }

    private static void deleteRecursively(File file) {
        if (!file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * Stores the "debugMode" flag that DiagnosticsHelper.isDebugMode reads, and updates its
     * cached value at once.
     */
    public static void setDebugEnabled(boolean enabled) {
        int flag = enabled ? 1 : 0;
        AppHelper.putInt("debugMode", flag);
        DiagnosticsHelper.debugFlag = flag;
    }
}
