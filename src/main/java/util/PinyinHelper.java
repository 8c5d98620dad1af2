package util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selvovan.room.AppDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.cloud3.IntPair;
import app.cloud3.MediaFolderCache;
import app.global.MainApplication;
import app.helper.AppHelper;
import media.MediaTypeUtils;
import app.helper.FileUtils;
import app.helper.MediaScanner;
import app.media.bean.VideoBean;
import prefs.Prefs;
import storage.StorageUtils;

/**
 * Ad-free check, file-type checks by extension, and the moves of media into the vault and into
 * its recycle bin.
 */
public class PinyinHelper {

    /**
     * Prefs key of the flag a purchase sets. There is no billing in the app, so nothing sets it
     * and users are unpaid.
     */
    private static final String KEY_PREMIUM = "is_premium";

    /**
     * True only for premium users, who see no ads.
     */
    public static boolean isAdsDisabled(Context context) {
        return Prefs.getInstance(context).sp.getBoolean(KEY_PREMIUM, false);
    }

    /**
     * Matches the extensions of AppHelper.getDocumentExtensions, ignoring case. A null path is not
     * a document.
     */
    public static boolean isDocumentFile(String path) {
        return MediaTypeUtils.isDocument(path);
    }

    /**
     * Matches the extensions of AppHelper.getAudioExtensions, ignoring case. A null path is not
     * audio.
     */
    public static boolean isAudioFile(String path) {
        return MediaTypeUtils.isAudio(path);
    }

    /**
     * Matches the extensions of AppHelper.getVideoExtensions, ignoring case. A null path is not a
     * video.
     */
    public static boolean isVideoFile(String path) {
        return MediaTypeUtils.isVideo(path);
    }

    /**
     * Matches the extensions of AppHelper.getImageExtensions, ignoring case (a gif counts too).
     * A null path is not an image.
     */
    public static boolean isImageFile(String path) {
        return MediaTypeUtils.endsWithAny(path, AppHelper.getImageExtensions());
    }

    /**
     * Whether the path ends in .gif, ignoring case. A null path is not a gif.
     */
    public static boolean isGifFile(String path) {
        return MediaTypeUtils.isGif(path);
    }


    /**
     * Hides the media rows into the vault folder folderName of the space belongTo. Each file moves
     * to the hidden album (FileUtils.getHiddenAlbumPath) under a 16-character random name followed
     * by the index of its extension in AppHelper.getAllSupportedExtensions, the form the recovery
     * scan reads back; a file on the SD card is copied and then removed through its document. The
     * row keeps where the file came from in originalPath (subtitle) and its old folder in
     * parentPath/parentName, and gets the new path, belongTo (title), folderName (cover) and
     * isPrivate (favorite). Progress is posted under "show_progress" after every file; a cancel
     * stops before the next file. Files that cannot be moved keep their row unchanged.
     */
    public static IntPair updateFolder(List<VideoBean> rows, String folderName, String belongTo) {
        IntPair progress = new IntPair();
        progress.first = rows.size();
        Context context = MainApplication.appContext;
        File hiddenDir = new File(FileUtils.getHiddenAlbumPath());
        if (!hiddenDir.exists()) {
            hiddenDir.mkdirs();
        }
        ArrayList<String> extensions = AppHelper.getAllSupportedExtensions();
        List<VideoBean> moved = new ArrayList<>(rows.size());
        for (VideoBean row : rows) {
            if (MediaFolderCache.getInstance().cancelled) {
                break;
            }
            String source = row.genre;
            File sourceFile = source == null ? null : new File(source);
            if (sourceFile != null && sourceFile.exists()) {
                String extension = "." + FileUtils.getFileExtension(source).toLowerCase(Locale.ROOT);
                int index = extensions.indexOf(extension);
                File target;
                do {
                    String name = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                    target = new File(hiddenDir, index >= 0 ? name + index : name);
                } while (target.exists());
                if (StorageUtils.moveFile(context, source, target.getAbsolutePath(), false)) {
                    if (sourceFile.exists()) {
                        StorageUtils.deleteFile(context, sourceFile, false, null);
                    }
                    row.subtitle = source;
                    row.genre = target.getAbsolutePath();
                    row.title = belongTo;
                    row.cover = folderName;
                    row.favorite = true;
                    row.trackEnd = 0;
                    moved.add(row);
                }
            }
            progress.second++;
            LiveEventBus.get("show_progress", IntPair.class).post(progress);
        }
        if (!moved.isEmpty()) {
            AppDatabase.getInstance(context).fileDao().updateMediaList(moved);
        }
        return progress;
    }

    /**
     * Moves the media rows into the recycle bin: deleteTS (trackEnd) is set to now, and the file
     * stays where it is until the bin is emptied or its 30 days run out. kind 0 (files) posts the
     * progress under "show_progress" after every row; kind 1 (the rows of deleted folders) leaves
     * the last post to the caller, which posts once the folder records are gone too. A cancel
     * stops before the next row. Returns the progress: first is the row count, second the rows
     * done.
     */
    public static IntPair deleteMedia(List<VideoBean> rows, int kind) {
        IntPair progress = new IntPair();
        progress.first = rows.size();
        long now = System.currentTimeMillis();
        List<VideoBean> recycled = new ArrayList<>(rows.size());
        for (VideoBean row : rows) {
            if (MediaFolderCache.getInstance().cancelled) {
                break;
            }
            row.trackEnd = now;
            recycled.add(row);
            progress.second++;
            if (kind == 0) {
                LiveEventBus.get("show_progress", IntPair.class).post(progress);
            }
        }
        if (!recycled.isEmpty()) {
            AppDatabase.getInstance(MainApplication.appContext).fileDao().updateMediaList(recycled);
        }
        return progress;
    }

    /**
     * Takes the media rows out of the vault, the reverse of updateFolder: each file moves from the
     * hidden album back to originalPath (subtitle), or, when none is stored, to Pictures/Default
     * under its name; an existing file there is never overwritten, a " (n)" is added to the name
     * instead. The target on the SD card is written through its document. The row then describes
     * a device file again: path, originalPath, parentPath and parentName are the new place, and
     * belongTo, folderName and isPrivate are cleared. The restored files are handed to the media
     * scanner. Progress is posted under "show_progress" after every file; a cancel stops before
     * the next file. Files that cannot be moved keep their row unchanged.
     */
    public static IntPair restoreFiles(List<VideoBean> rows) {
        IntPair progress = new IntPair();
        progress.first = rows.size();
        Context context = MainApplication.appContext;
        List<VideoBean> moved = new ArrayList<>(rows.size());
        ArrayList<String> restored = new ArrayList<>(rows.size());
        for (VideoBean row : rows) {
            if (MediaFolderCache.getInstance().cancelled) {
                break;
            }
            String source = row.genre;
            File sourceFile = source == null ? null : new File(source);
            if (sourceFile != null && sourceFile.exists()) {
                File target;
                if (!TextUtils.isEmpty(row.subtitle)) {
                    target = new File(row.subtitle);
                } else {
                    File defaultDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Default");
                    target = new File(defaultDir, TextUtils.isEmpty(row.album) ? sourceFile.getName() : row.album);
                }
                target = freeName(target);
                String targetPath = target.getAbsolutePath();
                if (StorageUtils.moveFile(context, source, targetPath, StorageUtils.isOnSdCard(context, targetPath))) {
                    if (sourceFile.exists()) {
                        StorageUtils.deleteFile(context, sourceFile, false, null);
                    }
                    row.genre = targetPath;
                    row.subtitle = targetPath;
                    row.bitrate = target.getParent();
                    row.container = FileUtils.getFileName(row.bitrate);
                    row.album = target.getName();
                    row.title = null;
                    row.cover = null;
                    row.favorite = false;
                    row.trackEnd = 0;
                    moved.add(row);
                    restored.add(targetPath);
                }
            }
            progress.second++;
            LiveEventBus.get("show_progress", IntPair.class).post(progress);
        }
        if (!moved.isEmpty()) {
            AppDatabase.getInstance(context).fileDao().updateMediaList(moved);
            MediaScanner.scanFiles(context, restored);
        }
        return progress;
    }

    /**
     * file itself when nothing is there yet, else the first of "name (1).ext", "name (2).ext", …
     * that is free.
     */
    private static File freeName(File file) {
        if (!file.exists()) {
            return file;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String extension = dot > 0 ? name.substring(dot) : "";
        int n = 1;
        File candidate;
        do {
            candidate = new File(file.getParentFile(), base + " (" + n + ")" + extension);
            n++;
        } while (candidate.exists());
        return candidate;
    }
}
