/*
 * Writes a list of files and directory trees into one zip archive. zipFiles opens the output
 * stream, skips blank paths and hands each remaining path to addFileToZip, which recurses through
 * directories and names entries relative to the top-level item. The archive is finished and closed
 * both on success and before an exception is rethrown.
 */
package app.feedback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;


public class ZipUtils {

    /**
     * True for null, empty or whitespace-only strings such as " \t"; zipFiles uses it to skip such
     * paths and addFileToZip to avoid a leading separator.
     */
    public static boolean isBlank(String str) {
        int length;
        if (str == null || (length = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Adds outputPath under prefix, recursing into directory children with the extended name as
     * their prefix. With separator "/", a directory logs holding a.txt and an empty folder tmp,
     * zipped with prefix "", gives entries "logs/a.txt" and "logs/tmp/". Read or write errors
     * propagate as IOException, and the comment is set on every entry.
     */
    public static boolean addFileToZip(File outputPath, String prefix, ZipOutputStream zipStream, String comment) throws IOException {
        ZipEntry entry;
        String path = new StringBuilder().append(prefix).append(isBlank(prefix) ? "" : File.separator).append(outputPath.getName()).toString();
        if (outputPath.isDirectory()) {
            File[] files = outputPath.listFiles();
            // A null listing and an empty one both get a bare directory entry ending in "/", so
            // the folder still appears in the archive.
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (!addFileToZip(file, path, zipStream, comment)) {
                        return false;
                    }
                }
            } else {
                entry = new ZipEntry(path + "/");
                entry.setComment(comment);
                zipStream.putNextEntry(entry);
                zipStream.closeEntry();
            }
        } else {
            BufferedInputStream bufferedInputStream = null;
            try {
                bufferedInputStream = new BufferedInputStream(new FileInputStream(outputPath));
                entry = new ZipEntry(path);
                entry.setComment(comment);
                zipStream.putNextEntry(entry);
                // Copies in 8192-byte chunks until read returns -1; an empty file gets an entry
                // with no data.
                byte[] buffer = new byte[8192];
                while (true) {
                    int read = bufferedInputStream.read(buffer, 0, 8192);
                    if (read == -1) {
                        break;
                    }
                    zipStream.write(buffer, 0, read);
                }
                zipStream.closeEntry();
            }
            catch (Throwable th) {
                // On failure the input is closed before the error is rethrown; on success it is
                // closed after the entry is finished.
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
                throw th;
            }
            bufferedInputStream.close();
        }
        return true;
    }

    /**
     * Returns false without creating anything when either argument is null, true once every path
     * has been added, and rethrows any I/O error. An empty collection still produces a valid
     * archive with no entries.
     */
    public static boolean zipFiles(Collection<String> absoluteFilePaths, String zipFilePath) throws IOException {
        ZipOutputStream zipOutputStream = null;
        FileOutputStream fileOutputStream = null;
        boolean success = false;
        if (!(absoluteFilePaths == null || zipFilePath == null)) {
            try {
                zipOutputStream = new ZipOutputStream(fileOutputStream = new FileOutputStream(zipFilePath));
                success = true;
                for (String absoluteFilePath : absoluteFilePaths) {
                    // Top-level entries are named only by file name, so two paths with the same
                    // name collide and ZipOutputStream throws a ZipException for the duplicate
                    // entry.
                    if (!isBlank(absoluteFilePath) && !addFileToZip(new File(absoluteFilePath), "", zipOutputStream, null)) {
                        success = false;
                        break;
                    }
                }
                zipOutputStream.finish();
                zipOutputStream.close();
            }
            catch (Throwable th) {
                // If the FileOutputStream could not be opened, both streams are still null and the
                // error is rethrown directly.
                if (zipOutputStream != null) {
                    try {
                        zipOutputStream.finish();
                        zipOutputStream.close();
                    } finally {
                        fileOutputStream.close();
                    }
                }
                throw th;
            }
        }
        return success;
    }
}
