/*
 * Loads a backup of folder and media records from a cache directory and rebuilds in-memory lists
 * from it. checkRecovery decides whether a load is needed and runs it on a one-thread pool or
 * inline, and run calls loadBackups and then the registered finishCallback. loadBackups reads and
 * decrypts the "df" and "dm" files, scans the directory for files the media list does not name,
 * and passes the JSON to restoreFromJson. The checking and running flags, the two lists and
 * backupDir are shared between these calls and RecoverDataTask.
 */
package app.recovery;

import android.text.TextUtils;

import app.animation.GalleryUtils;
import app.cloud3.MediaIndexer;
import app.folder.dao.FolderDao;
import app.helper.AppHelper;
import app.media.bean.MediaFileBean;
import app.media.bean.VideoBean;
import b.PinyinHelper;
import d5.Diagnostics;
import threading.ThreadUtils;
import util.log.LogHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecoveryManager implements Runnable {
    public static RecoveryManager instance;
    /**
     * Set true when a run ends and when the "recoverBackup" setting blocks a run, and false while
     * run is loading. RecoverDataTask reads it together with files and folders to tell whether
     * loaded data is already present.
     */
    public volatile boolean checking = false;
    /**
     * Called at the end of each run after loading, whatever was found. It is not cleared
     * afterwards, so a later run calls it again.
     */
    public RecoveryCallback finishCallback;
    /**
     * Replaced by each scan in loadBackups or restoreFromJson; its recoveredFiles hold that scan's
     * results.
     */
    public RecoveryScanTask scanTask;
    /**
     * Set by loadBackups before anything reads it. restoreFromJson passes it to the scan, so it
     * depends on loadBackups having set it first.
     */
    public File backupDir;
    /**
     * True from the moment checkRecovery starts a run until run's finally block, so a second
     * checkRecovery returns without starting another run.
     */
    public volatile boolean running = false;
    public ThreadPoolExecutor executor;
    /**
     * Replaced only by a non-empty parse, so a failed or empty parse keeps any earlier list. It
     * stays null if nothing was ever parsed.
     */
    public List<VideoBean> files;
    /**
     * Parsed folder records, kept under the same rule as files.
     */
    public List<MediaFileBean> folders;

    /**
     * Creates the shared instance on the first call and returns it on every later call.
     */
    public static RecoveryManager getInstance() {
        if (instance == null) {
            instance = new RecoveryManager();
        }
        return instance;
    }


    /**
     * The two halves work independently. The media JSON is used only when it is non-empty and
     * GalleryUtils.isListEmpty is true for the video DAO's list. The folder JSON is used only
     * under the same conditions for the folder DAO's list.
     */
    public final void restoreFromJson(String jsonF, String jsonM) {
        if (!TextUtils.isEmpty(jsonM)) {
            // When this check fails, neither the parsing nor the scan below happens.
            if (GalleryUtils.isListEmpty(MediaIndexer.getMediaDao().getAllVideos())) {
                if (!TextUtils.isEmpty(jsonM)) {
                    List<VideoBean> mediaFiles = new ArrayList<>();
                    // A JSONException anywhere stops the loop but keeps the entries parsed so far.
                    // With three entries where the second is not an object, mediaFiles ends with
                    // one entry.
                    try {
                        JSONArray arr = new JSONArray(jsonM);
                        int length = arr.length();
                        for (int idx = 0; idx < length; idx++) {
                            VideoBean media = new VideoBean();
                            JSONObject entry = arr.getJSONObject(idx);
                            // Each key is copied only when present, so a missing key leaves the
                            // VideoBean default. A present key whose value has the wrong kind
                            // throws and ends parsing as described above.
                            if (entry.has("filename")) {
                                media.album = entry.getString("filename");
                            }
                            if (entry.has("belongTo")) {
                                media.title = entry.getString("belongTo");
                            }
                            if (entry.has("path")) {
                                // The "path" value becomes genre, whose values later key the
                                // scan's exclusion map. It must equal a backup file's absolute
                                // path for that file to be skipped.
                                media.genre = entry.getString("path");
                            }
                            if (entry.has("parentPath")) {
                                media.bitrate = entry.getString("parentPath");
                            }
                            if (entry.has("lastModified")) {
                                media.modifiedTime = entry.getLong("lastModified");
                            }
                            if (entry.has("lastModifiedDay")) {
                                media.language = entry.getString("lastModifiedDay");
                            }
                            if (entry.has("takenTime")) {
                                media.startTime = entry.getLong("takenTime");
                            }
                            if (entry.has("size")) {
                                media.endTime = entry.getLong("size");
                            }
                            if (entry.has("type")) {
                                media.channels = entry.getInt("type");
                            }
                            if (entry.has("parentName")) {
                                media.container = entry.getString("parentName");
                            }
                            if (entry.has("videoDuration")) {
                                media.trackStart = entry.getLong("videoDuration");
                            }
                            if (entry.has("deleteTS")) {
                                media.trackEnd = entry.getLong("deleteTS");
                            }
                            if (entry.has("originalPath")) {
                                media.subtitle = entry.getString("originalPath");
                            }
                            if (entry.has("folderId")) {
                                media.bookmark = entry.getLong("folderId");
                            }
                            if (entry.has("folderName")) {
                                media.cover = entry.getString("folderName");
                            }
                            if (entry.has("typeName")) {
                                media.lyrics = entry.getString("typeName");
                            }
                            if (entry.has("lngValue")) {
                                // The double is narrowed to float, so digits beyond float
                                // precision are dropped; latValue below is handled the same way.
                                media.volume = (float) entry.getDouble("lngValue");
                            }
                            if (entry.has("hasLocation")) {
                                media.rotation = entry.getInt("hasLocation");
                            }
                            if (entry.has("has_address")) {
                                media.frameRate = entry.getInt("has_address");
                            }
                            if (entry.has("latValue")) {
                                media.ratio = (float) entry.getDouble("latValue");
                            }
                            if (entry.has("addressCity")) {
                                media.codec = entry.getString("addressCity");
                            }
                            if (entry.has("addressCityId")) {
                                media.durationMs = entry.getLong("addressCityId");
                            }
                            if (entry.has("isPrivate")) {
                                media.favorite = entry.getBoolean("isPrivate");
                            }
                            if (entry.has("extendValue")) {
                                media.artist = entry.getString("extendValue");
                            }
                            if (entry.has("otherValue")) {
                                media.otherValue = entry.getString("otherValue");
                            }
                            if (entry.has("otherValue1")) {
                                media.otherValue1 = entry.getString("otherValue1");
                            }
                            if (entry.has("otherValue2")) {
                                media.otherValue2 = entry.getString("otherValue2");
                            }
                            if (entry.has("otherValueInt")) {
                                media.otherValueInt = entry.getInt("otherValueInt");
                            }
                            if (entry.has("otherValueInt1")) {
                                media.otherValueInt1 = entry.getInt("otherValueInt1");
                            }
                            if (entry.has("otherValueInt2")) {
                                media.otherValueInt2 = entry.getInt("otherValueInt2");
                            }
                            if (entry.has("otherValueLong")) {
                                media.otherValueLong = entry.getLong("otherValueLong");
                            }

                            mediaFiles.add(media);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (mediaFiles.size() > 0) {
                        files = mediaFiles;
                    }
                    LogHelper.logMessage("RPD gsonM size : " + mediaFiles.size());

                    // Used as a set of absolute paths: the value 1 is only a marker, and duplicate
                    // paths collapse into one key.
                    Map<String, Integer> filePaths = new HashMap<>(mediaFiles.size());
                    for (VideoBean media : mediaFiles) {
                        filePaths.put(media.genre, 1);
                    }
                    // Scans the backup directory on this thread, skipping every file this media
                    // list names, so only unlisted files are rebuilt as new records.
                    scanTask = new RecoveryScanTask(backupDir, filePaths);
                    scanTask.run();

                }
            }
        }

        if (!TextUtils.isEmpty(jsonF)) {
            if (GalleryUtils.isListEmpty(MediaIndexer.getFolderDao().getAll())) {
                if (!TextUtils.isEmpty(jsonF)) {
                    List<MediaFileBean> mediaFolders = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(jsonF);
                        int length = jsonArray.length();
                        for (int idx = 0; idx < length; idx++) {
                            MediaFileBean folder = new MediaFileBean();
                            JSONObject entry = jsonArray.getJSONObject(idx);
                            // Folder keys map onto MediaFileBean fields under their own scheme and
                            // are copied only when present, as with media entries.
                            if (entry.has("path")) {
                                folder.album = entry.getString("path");
                            }
                            if (entry.has("name")) {
                                folder.title = entry.getString("name");
                            }
                            if (entry.has("belongTo")) {
                                folder.genre = entry.getString("belongTo");
                            }
                            if (entry.has("mediaCount")) {
                                folder.bitrate = entry.getInt("mediaCount");
                            }
                            if (entry.has("lastModified")) {
                                folder.duration = entry.getLong("lastModified");
                            }
                            if (entry.has("isDefault")) {
                                folder.frameCount = entry.getInt("isDefault");
                            }
                            if (entry.has("isToDelete")) {
                                folder.rotation = entry.getInt("isToDelete");
                            }
                            if (entry.has("isTop")) {
                                folder.channels = entry.getInt("isTop");
                            }
                            if (entry.has("createFolder")) {
                                // getBoolean accepts a JSON boolean or the strings "true" and
                                // "false", and throws on anything else.
                                folder.selected = entry.getBoolean("createFolder");
                            }
                            if (entry.has("otherValue")) {
                                folder.otherValueStr = entry.getString("otherValue");
                            }
                            if (entry.has("otherValue1")) {
                                folder.otherValueStr1 = entry.getString("otherValue1");
                            }
                            if (entry.has("otherValue2")) {
                                folder.otherValueStr2 = entry.getString("otherValue2");
                            }
                            if (entry.has("otherValueInt")) {
                                folder.otherValueInt = entry.getInt("otherValueInt");
                            }
                            if (entry.has("otherValueInt1")) {
                                folder.otherValueInt1 = entry.getInt("otherValueInt1");
                            }
                            if (entry.has("otherValueInt2")) {
                                folder.otherValueInt2 = entry.getInt("otherValueInt2");
                            }
                            if (entry.has("otherValueLong")) {
                                folder.otherValueLong = entry.getLong("otherValueLong");
                            }

                            mediaFolders.add(folder);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (mediaFolders.size() > 0) {
                        folders = mediaFolders;
                    }
                }
            }

        }
    }

    /**
     * Reads the two backup files from the cache directory: "df" holds the folder JSON and "dm" the
     * media JSON. Each is decrypted through Diagnostics.settings.
     */
    public final void loadBackups() {
        backupDir = PinyinHelper.getCacheDir();
        FolderDao dao = MediaIndexer.folderDao;

        String jsonF = null;
        File fFile = new File(backupDir, "df");
        try {
            String contentF = null;
            // A missing or zero-length file is not read and leaves its JSON null.
            if (fFile.exists() && fFile.length() > 0) {
                contentF = readFileText(fFile);
                if (!TextUtils.isEmpty(contentF)) {
                    jsonF = Diagnostics.settings.decrypt(contentF);
                }
            }
            String jsonM = null;
            File mFile = new File(backupDir, "dm");
            if (mFile.exists() && mFile.length() > 0) {
                String contentM = readFileText(mFile);
                if (!TextUtils.isEmpty(contentM)) {
                    LogHelper.logMessage("RPD have gsonM");
                    jsonM = Diagnostics.settings.decrypt(contentM);
                }
            }

            // With no media JSON, every file in the directory is a candidate, so the scan gets no
            // exclusion map. This happens before the early return, so it runs even when both files
            // are missing.
            if (TextUtils.isEmpty(jsonM)) {
                LogHelper.logMessage("RPD gsonM is null");
                scanTask = new RecoveryScanTask(backupDir, null);
                scanTask.run();
            }
            // Only both being null returns here. An empty decrypted string passes on, and
            // restoreFromJson ignores that half because it checks for emptiness.
            if (jsonF == null && jsonM == null) {
                LogHelper.logMessage("RPD gsonF gsonM is null");
                return;
            }

            restoreFromJson(jsonF, jsonM);
        } catch (Exception e) {
            // Any exception, such as one from reading or decrypting, is printed and ends the load;
            // run still calls finishCallback afterwards.
            e.printStackTrace();
        }

    }

    /**
     * Returns the file's lines joined with no separator, so "ab" followed by "cd" becomes "abcd".
     * On a read error it returns whatever was read before the error, possibly an empty string.
     */
    public final String readFileText(File file) {
        StringBuilder sb = new StringBuilder();
        InputStreamReader isr = null;
        try {
            isr = new InputStreamReader(new FileInputStream(file), "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (isr != null) {
                try {
                    // Closing the reader also closes the FileInputStream it wraps.
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * Starts a load only when no run is in progress, the "recoverBackup" setting is 0, and data
     * from a finished run is not already present (checking true with a list set).
     */
    public void checkRecovery() {
        LogHelper.logMessage("RPD check");
        if (running) return;
        if (AppHelper.getInt("recoverBackup", 0) == 0) {
            // Data is already present, so no run is started; the assignment keeps checking true.
            if (checking && (files != null || folders != null)) {
                checking = true;
            } else {
                // Set before scheduling, so a call that arrives before the run starts also returns
                // at the running check.
                running = true;
                if (ThreadUtils.isAsyncSupported()) {
                    // At most one thread, with an unbounded queue, so a task submitted while that
                    // thread is busy waits in the queue. Core size 0 lets the thread end when idle.
                    if (executor == null || executor.isShutdown()) {
                        executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.SECONDS,
                                new LinkedBlockingQueue<Runnable>(), new ThreadPoolExecutor.DiscardPolicy());
                    }
                    executor.execute(this);
                } else {
                    // Without async support, the load and finishCallback both run on the caller's
                    // thread before this method returns.
                    run();
                }
            }
        } else {
            // A non-zero "recoverBackup" setting blocks any load and marks the check as done.
            checking = true;
        }
        // After an inline run, run's finally block has already set checking true, so this also
        // logs in that case.
        if (checking) {
            LogHelper.logMessage("RPD no need check");
        }
    }

    @Override
    public void run() {
        System.currentTimeMillis();
        try {
            LogHelper.logMessage("RPD start");
            // Kept false during the load, so a RecoverDataTask calling meanwhile registers its
            // task as finishCallback instead of running it before the lists exist.
            checking = false;
            loadBackups();
            // Called on the thread doing the load, after loadBackups returns.
            if (finishCallback != null) {
                finishCallback.onFinished();
            }
        } finally {
            // Runs even if loading or the callback throws, so neither flag stays stuck; the
            // exception itself still propagates.
            checking = true;
            running = false;
        }
    }
}
