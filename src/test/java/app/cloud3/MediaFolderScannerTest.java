/*
 * Registers a fake provider under the "media" authority, creates two directories under the public
 * Pictures directory, runs MediaFolderScanner.scanMediaFolders once, and checks the resulting
 * folder set and duration map. The provider chooses its rows from the query URI's path, so the
 * scanner's image and video queries get the rows and every other query gets an empty cursor. The
 * folders expected under ROOT come from the reported file paths; Saved and .thumbnails exist only
 * on disk.
 */
package app.cloud3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.global.MainApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class MediaFolderScannerTest {
    /**
     * Prefix of every path in the fake rows; this test never creates directories under it.
     */
    static final String ROOT = "/storage/emulated/0";

    /**
     * A MediaStore stand-in: the image table holds a visible and a hidden photo, the video table
     * one short clip; the other tables are empty.
     */
    public static class FakeMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Columns follow whatever projection the scanner asks for, so the rows adapt to its
            // query.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The "/images/" and "/video/" segments of the media content URIs pick the table;
            // audio and file queries fall through to the empty cursor.
            if (uri.getPath().contains("/images/")) {
                addRow(cursor, ROOT + "/DCIM/Trip/a.jpg", "a.jpg", 0);
                addRow(cursor, ROOT + "/DCIM/.secret/b.jpg", "b.jpg", 0);
            } else if (uri.getPath().contains("/video/")) {
                addRow(cursor, ROOT + "/Movies/Clips/c.mp4", "c.mp4", 400);
            }
            return cursor;
        }

        private static void addRow(MatrixCursor cursor, String data, String name, long duration) {
            Map<String, Object> row = new HashMap<>();
            row.put("_data", data);
            row.put("_display_name", name);
            row.put("duration", duration);
            MatrixCursor.RowBuilder builder = cursor.newRow();
            // Only the projected columns are filled, in projection order; a projected column other
            // than the three keys gets null.
            for (String column : cursor.getColumnNames()) {
                builder.add(row.get(column));
            }
        }

        @Override
        public String getType(Uri uri) {
            // Writes and type lookups are not supported, so they return null or zero rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void scanCollectsVisibleMediaFoldersAndDurations() {
        // The provider must be registered before the scan, so the scanner's content resolver
        // queries reach it.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File saved = new File(pictures, "Saved");
        File thumbnails = new File(pictures, ".thumbnails");
        // Both directories must be newly made; because && short-circuits, .thumbnails is not
        // created if Saved fails.
        assertTrue(saved.mkdirs() && thumbnails.mkdirs());

        MediaFolderScanner.ScanResult result = MediaFolderScanner.scanMediaFolders(RuntimeEnvironment.getApplication());

        assertTrue(result.folders.contains(ROOT + "/DCIM/Trip"));
        assertTrue(result.folders.contains(ROOT + "/Movies/Clips"));
        assertFalse(result.folders.contains(ROOT + "/DCIM/.secret"));
        // Saved holds no media rows, so it can appear only through the directories found on disk.
        assertTrue(result.folders.contains(saved.getAbsolutePath()));
        // Like .secret, a folder whose name starts with a dot is expected to be left out.
        assertFalse(result.folders.contains(thumbnails.getAbsolutePath()));
        // The first default directory is expected whether or not any media lies in it.
        assertTrue(result.folders.contains(MediaFolderScanner.defaultDirs[0]));
        // A 400 ms clip is stored as one second.
        assertEquals(Long.valueOf(1000L), result.durations.get(ROOT + "/Movies/Clips/c.mp4"));
    }
}
