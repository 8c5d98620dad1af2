/*
 * Path helpers for media files on shared storage: opening output streams, sorting files into kinds
 * by extension, reading creation times and durations, splitting path strings at the last '/', and
 * asking for rescans after a file changes. Storage choices come from StorageUtils and
 * AndroidVersion, and media kinds come from MediaTypeUtils. Rescans go through MediaScanner. The
 * statics rootPath and retriever are shared by every caller.
 */
package app.helper;

import android.content.Context;
import android.database.Cursor;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import media.MediaTypeUtils;
import storage.StorageUtils;

public class FileUtils {
    /**
     * Read once at class load; getFileName compares paths against it exactly, so the same folder
     * written with a trailing slash is not matched.
     */
    public static String rootPath = Environment.getExternalStorageDirectory().getPath();
    /**
     * Created on first use by getMediaDuration and reused by every later call.
     */
    public static MediaMetadataRetriever retriever;

    /**
     * Returns null for an empty path and on any failure. Plain file access is used when
     * StorageUtils reports that no document file is needed, or on Android 11 and up, and missing
     * parent folders are created first. Otherwise the stream is opened on a document through the
     * content resolver.
     */
    public static FileOutputStream createOutputStream(final Context context, final String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        getParentPath(path);
        final String fileName = getFileName(path);
        if (!StorageUtils.needsDocumentFile(context, path) || AndroidVersion.isAtLeastR()) {
            final File file = new File(path);
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            try {
                return new FileOutputStream(file);
            } catch (final Exception e) {
                return null;
            }
        }
        // Write through the document API when plain file access is not available
        androidx.documentfile.provider.DocumentFile document = StorageUtils.getDocumentFile(context, path);
        if (document == null) {
            return null;
        }
        if (!StorageUtils.documentExists(context, path, null)) {
            // When the target does not exist yet, document is replaced by the result of createFile for
            // fileName.
            document = document.createFile("", fileName);
        }
        // createFile can return null, so a failed create also ends in null here.
        if (document == null || !document.canWrite()) {
            return null;
        }
        try {
            FileOutputStream fileOutputStream = (FileOutputStream) context.getApplicationContext().getContentResolver().openOutputStream(document.getUri());
            if (fileOutputStream != null) {
                return fileOutputStream;
            }
            return null;
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    public static String getHiddenAlbumPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/.hideHiderAblum";
    }

    /**
     * Compares the end of path, ignoring case, with fixed extension groups and returns that
     * group's code. The first match in the order shown wins, and target comes back when nothing
     * matches: "A.PDF" gives 66 and "a.png" gives target.
     */
    public static int getFileType(final String path, final int target) {
        // A null path is rejected with an exception before any matching.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "<this>");

        if (kotlin.text.StringsKt.endsWith(path, ".pdf", true)) {
            return 66;
        }
        final String[] array_of_words = new String[]{".ppt", ".pptx", ".pot", ".pptm", ".potx", ".potm"};
        for (final String word : array_of_words) {
            if (kotlin.text.StringsKt.endsWith(path, word, true)) {
                return 67;
            }
        }
        if (kotlin.text.StringsKt.endsWith(path, ".txt", true)) {
            return 65;
        }
        final String[] array_of_words2 = new String[]{".doc", ".docx", ".dot", ".dotx", ".dotm"};
        for (final String word : array_of_words2) {
            if (kotlin.text.StringsKt.endsWith(path, word, true)) {
                return 69;
            }
        }
        final String[] array_of_words3 = new String[]{".xls", ".xlsx", ".xlt", ".xltx", ".xltm", ".xlsm"};
        for (final String word : array_of_words3) {
            if (kotlin.text.StringsKt.endsWith(path, word, true)) {
                return 68;
            }
        }
        if (kotlin.text.StringsKt.endsWith(path, ".gif", true)) {
            return 4;
        }
        if (kotlin.text.StringsKt.endsWith(path, ".svg", true)) {
            return 16;
        }
        return target;
    }

    /**
     * Returns -1 when no time is found. API 26 and up uses the file creation time; below that,
     * EXIF DateTime is read only when readExif is true.
     */
    public static long getCreationTime(String path, boolean readExif) {
        long noTime = -1L;
        long milliseconds;
        try {
            // On API 26 and up, readExif is ignored, and a file that can't be read throws
            // IOException, which leads to -1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return Files.readAttributes(new File(path).toPath(), BasicFileAttributes.class).creationTime().toMillis();
            }
            if (!readExif) {
                return noTime;
            }
            final String attribute = new ExifInterface(path).getAttribute("DateTime");
            if (TextUtils.isEmpty(attribute)) {
                return noTime;
            }
            // The EXIF text is parsed as local time in the default zone; if parsing fails, the
            // result stays 0, not -1.
            milliseconds = DateFormatUtil.ZERO;
            try {
                milliseconds = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss").parse(attribute).getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return milliseconds;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return noTime;
    }

    /**
     * For example "/a/b.jpg" gives "b.jpg". A path with no slash comes back whole, and one ending
     * in "/" gives "".
     */
    public static String getFileName(final String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.equals(rootPath)) {
            return "Root path";
        }
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /**
     * Returns the duration in milliseconds from the file's metadata and raises any value from 1 to
     * 999 to 1000, so 400 becomes 1000. Zero or negative values pass through. An unreadable source
     * or a missing duration key gives 0, because parseLong of null throws.
     */
    public static long getMediaDuration(final String path) {
        try {
            if (retriever == null) {
                retriever = new MediaMetadataRetriever();
            }
            retriever.setDataSource(path);
            final long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            if (duration <= 0L) {
                return duration;
            }
            if (duration < 1000L) {
                return 1000L;
            }
            return duration;
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * Reads durations from MediaStore rows whose _data equals path; the last row wins, and 0 is
     * returned when there is no match or an error occurs.
     */
    public static long getVideoDuration(final boolean b, final String path) {
        long duration = 0L;
        final String durationColumn = "duration";
        final String dataColumn = "_data";
        final String[] projection = {dataColumn, durationColumn};
        final String query = dataColumn + "= ? ";
        final String[] selectionArgs = {path};
        Cursor cursor = null;
        try {
            // Uses the application-wide context, so no Context from the caller is needed.
            cursor = app.global.MainApplication.appContext.getContentResolver()
                    .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, query, selectionArgs, null);
            duration = 0L;
            // A null cursor throws inside the try, and the result stays 0.
            while (cursor.moveToNext()) {
                duration = cursor.getLong(cursor.getColumnIndex(durationColumn));
                // Same rounding as getMediaDuration: 250 becomes 1000, while 0 stays 0.
                if (duration > 0L && duration < 1000L) {
                    duration = 1000L;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return duration;
    }

    /**
     * Queues an asynchronous media scan of the one path and then sets its modification time to
     * now, so the scan can run after the timestamp changes.
     */
    public static void refreshFile(Context context, String path) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        MediaScanner.scanFiles(context, paths);
        (new File(path)).setLastModified(System.currentTimeMillis());
    }

    /**
     * Checks the path against each MediaTypeUtils kind and picks one code by priority: video, then
     * image or GIF, then document, then audio, else -1. A path that counts as both video and audio
     * gets the video code.
     */
    public static int getMediaType(final String path) {
        boolean isImageOrGif = false;
        final boolean isVideo = MediaTypeUtils.isVideo(path);
        final boolean isAudio = MediaTypeUtils.isAudio(path);
        if (MediaTypeUtils.isImage(path) || MediaTypeUtils.isGif(path)) {
            isImageOrGif = true;
        }
        final boolean isDocument = MediaTypeUtils.isDocument(path);
        if (isVideo) {
            return 2;
        }
        if (isImageOrGif) {
            return 1;
        }
        if (isDocument) {
            return 64;
        }
        if (isAudio) {
            return 32;
        }
        return -1;
    }

    /**
     * The check is case-sensitive, so "a.JPG" returns false.
     */
    public static boolean isExifSupported(final String path) {
        return path.endsWith(".jpg") || path.endsWith(".jpeg");
    }

    /**
     * For example "/a/b/c.jpg" gives "/a/b" and "/x" gives "". A path with no slash comes back
     * unchanged.
     */
    public static String getParentPath(final String path) {
        return path.contains("/") ? path.substring(0, path.lastIndexOf("/")) : path;
    }

    /**
     * Name of the folder holding the file, e.g. "/a/b/c.jpg" gives "b".
     */
    public static String getFolderName(final String path) {
        // A path with no slash gives its own name, so "c.jpg" gives "c.jpg".
        return new File(getParentPath(path)).getName();
    }

    /**
     * refreshFile under the name RotateTask calls after rewriting a file.
     */
    public static void notifyMediaScanner(Context context, String path) {
        refreshFile(context, path);
    }

    /**
     * Returns the text after the last '.' only when that dot comes after the last '/' and is not
     * the final character. "a.tar.gz" gives "gz", while "dir.d/file", "file." and null give "".
     */
    public static String getFileExtension(final String path) {
        if (path != null) {
            final int lastIndex = path.lastIndexOf(46);
            if (lastIndex > path.lastIndexOf(47) && lastIndex + 1 < path.length()) {
                return path.substring(lastIndex + 1);
            }
        }
        return "";
    }
}
