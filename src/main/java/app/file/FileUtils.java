package app.file;

import java.io.File;

/**
 * Deletes files and whole directory trees by path.
 */
public class FileUtils {

    /**
     * Deletes a single file. Returns false when the path is empty, is not a file, or cannot be
     * deleted.
     */
    public static boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /**
     * Deletes a directory with everything below it. Returns true only when the directory itself
     * is gone at the end.
     */
    public static boolean deleteDirectory(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File dir = new File(path);
        if (!dir.isDirectory()) {
            return false;
        }
        deleteTree(dir);
        return !dir.exists();
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
