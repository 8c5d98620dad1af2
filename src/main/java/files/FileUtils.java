package files;

import java.io.File;

/** File deletion of the password backup store (PasswordBackupManager, SecretFile). */
public class FileUtils {

    /** Deletes the file if it exists; a null file or a failed delete gives false. */
    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }
}
