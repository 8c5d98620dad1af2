/*
 * Passes paths to the system media scanner with a MIME type for each, and removes image rows from
 * MediaStore by path. scanFiles fills two arrays in the order of the input list, so the type at
 * index i belongs to path i.
 */
package app.helper;

import android.app.Application;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.List;

public class MediaScanner {
    public static Application application;

    public static void scanFiles(final Context context, final List<String> paths) {
        final String[] pathsToScan = paths.toArray(new String[paths.size()]);
        final String[] array = new String[paths.size()];
        for (int i = 0; i < paths.size(); ++i) {
            String mimeTypeFromExtension = null;
            if (new File(paths.get(i)).isDirectory()) {
                mimeTypeFromExtension = "*/*";
            } else {
                final String path = paths.get(i);
                try {
                    final String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(path);
                    if (fileExtensionFromUrl != null) {
                        mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
                    }
                } catch (final RuntimeException ex) {
                    mimeTypeFromExtension = "image/jpeg";
                } catch (final Exception ex2) {
                }
            }
            array[i] = mimeTypeFromExtension;
        }
        // No completion callback is passed, so callers are not told when scanning finishes.
        MediaScannerConnection.scanFile(context, pathsToScan, array, null);
    }

    public static void deleteMediaByPath(final Context context, final String path) {
        try {
            // Removes the image row whose _data equals path, and every image row under path when path is
            // a folder. '_' and '%' in path are matched literally. Errors are ignored.
            final String prefix = path.endsWith("/") ? path : path + "/";
            context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data = ? OR _data like ? ESCAPE '\\'", new String[]{path, escapeLike(prefix) + "%"});
        } catch (final Exception ex) {
        }
    }

    /**
     * Backslashes are escaped first so the backslashes added before '%' and '_' are not doubled:
     * "a_b%" becomes "a\_b\%".
     */
    private static String escapeLike(final String value) {
        return value.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
    }
}
