/*
 * Keeps the media and folder tables in step with the files on storage and mirrors both tables into
 * snapshot files. syncWithDatabase scans media folders, inserts rows for new files, deletes rows
 * for vanished ones in batches, repairs empty name fields and then fills durations, checking
 * MediaFolderCache's cancelled flag between steps. deleteFiles removes rows, then files, then
 * rewrites the snapshots through exportSnapshot. The DAOs are created lazily in static fields, and
 * bulk writes take the MediaIndexer class monitor, the same lock applyInBatchesSync holds.
 * FileUtils here is the imported app.helper.FileUtils.
 */
package app.cloud3;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.selvovan.room.AppDatabase;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.detail.GalleryUtils;
import b.PinyinHelper;
import d5.Diagnostics;
import app.media.bean.ImageBean;
import app.media.bean.MediaFileBean;
import app.media.bean.VideoBean;
import app.folder.dao.AppStyle;
import app.folder.dao.FolderDao;
import app.helper.AppHelper;
import app.helper.DateFormatUtil;
import app.helper.FileUtils;
import app.helper.TaskExecutor;
import app.crash.TransactionRunnable;
import app.batch.BatchCallback;

public class MediaIndexer {
    /**
     * Stays null until getFolderDao first runs, so read it through that method.
     */
    public static FolderDao folderDao;
    public static final Object folderLock = new Object();
    public static AppStyle mediaDao;
    public static final Object mediaLock = new Object();

    /**
     * Calls callback once per batch of at most 900 paths while holding the class monitor for all
     * of them. Example: 1900 paths give ceil(1900/900) = 3 batches from partition, sized 634, 633
     * and 633; 900 or fewer go through as the same list in one call.
     */
    public static synchronized void applyInBatchesSync(List<String> paths, BatchCallback callback) {
        int tableMax = 950 - 50;
        if (paths.size() > tableMax) {
            List<List<String>> partitioned = partition(paths,
                    paths.size() % tableMax == 0 ? paths.size() / tableMax : (paths.size() / tableMax) + 1);
            for (int i = 0; i < partitioned.size(); i++) {
                List<String> batch = partitioned.get(i);
                callback.onBatch(batch);
            }
        } else {
            callback.onBatch(paths);
        }
    }

    /**
     * The unlocked null check skips the lock once the DAO exists; the second check under
     * folderLock stops two racing threads from both assigning it.
     */
    public static FolderDao getFolderDao() {
        if (folderDao == null) {
            synchronized (folderLock) {
                if (folderDao == null) {
                    folderDao = AppDatabase.getInstance(GalleryUtils.getAppContext()).tagDao();
                }
            }
        }
        return folderDao;
    }

    /**
     * Same lazy creation as getFolderDao, guarded by mediaLock.
     */
    public static AppStyle getMediaDao() {
        if (mediaDao == null) {
            synchronized (mediaLock) {
                if (mediaDao == null) {
                    mediaDao = AppDatabase.getInstance(GalleryUtils.getAppContext()).fileDao();
                }
            }
        }
        return mediaDao;
    }

    /**
     * Returns null for a missing, directory or zero-length file, and when getMediaType gives -1.
     * Otherwise genre and subtitle hold the absolute path, bitrate the parent path, endTime the
     * size, channels the media type, and startTime the current time.
     */
    public static VideoBean buildMediaRecord(File file) {
        if (!file.exists()) {
            return null;
        }
        if (file.isDirectory() || file.length() <= 0) {
            return null;
        }
        VideoBean bean = null;
        String type = file.getAbsolutePath();
        int videoType = FileUtils.getMediaType(type);
        if (videoType != -1) {
            bean = new VideoBean();
            bean.genre = type;
            bean.modifiedTime = file.lastModified();
            bean.startTime = System.currentTimeMillis();
            bean.bitrate = file.getParent();
            // Splitting on the regex "./" (any character followed by a slash) leaves the file name
            // as the last piece: "/sdcard/DCIM/a.jpg" splits into "/sdcar", "DCI" and "a.jpg", so
            // album becomes "a.jpg".
            String[] split = bean.genre.split("./");
            bean.album = split[split.length - 1];
            bean.container = FileUtils.getFileName(bean.bitrate);
            bean.subtitle = bean.genre;
            bean.endTime = file.length();
            bean.language = DateFormatUtil.formatDate(bean.modifiedTime);
            bean.channels = videoType;
        }
        return bean;
    }

    /**
     * Builds the same record as buildMediaRecord, but the caller supplies the media type, so no
     * type check rejects the file; missing, directory and zero-length files still return null.
     */
    public static VideoBean buildMediaRecordWithType(File file, int videoType) {
        if (!file.exists()) {
            return null;
        }
        if (file.isDirectory() || file.length() <= 0) {
            return null;
        }
        VideoBean bean = null;
        String type = file.getAbsolutePath();
        bean = new VideoBean();
        bean.genre = type;
        bean.modifiedTime = file.lastModified();
        bean.startTime = System.currentTimeMillis();
        bean.bitrate = file.getParent();
        String[] split = bean.genre.split("./");
        bean.album = split[split.length - 1];
        bean.container = FileUtils.getFileName(bean.bitrate);
        bean.subtitle = bean.genre;
        bean.endTime = file.length();
        bean.language = DateFormatUtil.formatDate(bean.modifiedTime);
        bean.channels = videoType;
        return bean;
    }

    /**
     * Same batching as applyInBatchesSync but without taking the class monitor, so these calls can
     * overlap with other writers.
     */
    public static void applyInBatches(List<String> data, BatchCallback callback) {
        int tableMax = 950 - 50;
        if (data.size() > tableMax) {
            List<List<String>> partitioned = partition(data,
                    data.size() % tableMax == 0 ? data.size() / tableMax : (data.size() / tableMax) + 1);
            for (int i = 0; i < partitioned.size(); i++) {
                List<String> subList = partitioned.get(i);
                callback.onBatch(subList);
            }
        } else {
            callback.onBatch(data);
        }
    }

    /**
     * Maps the int stored under key (default 3) to a name that is also a key written by
     * mediaToJson: 1 filename, 2 size, 4 takenTime, 5 folderName, and 3 or any other value
     * lastModified.
     */
    public static String getPrefString(String key) {
        int sortType = AppHelper.getInt(key, 3);
        switch (sortType) {
            case 1:
                return "filename";
            case 2:
                return "size";
            case 4:
                return "takenTime";
            case 5:
                return "folderName";
            default:
                return "lastModified";
        }
    }

    /**
     * Keeps the first spelling of each value in the collection's iteration order and drops later
     * ones that differ only by case, using the default locale: ["/A", "/a", "/b"] gives ["/A",
     * "/b"].
     */
    public static List<String> distinctIgnoreCase(Collection<String> list) {
        HashSet<String> set = new HashSet<String>();
        List<String> newList = new ArrayList<String>();
        for (String cd : list) {
            if (!set.contains(cd.toLowerCase())) {
                set.add(cd.toLowerCase());
                newList.add(cd);
            }
        }
        return newList;
    }

    /**
     * The JSON keys name what each bean field holds, for example path for genre, size for endTime
     * and videoDuration for trackStart; exportSnapshot encrypts this text before writing it.
     */
    public static String mediaToJson(List<VideoBean> beans) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (VideoBean bean : beans) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("filename", bean.album);
            jsonObject.put("belongTo", bean.title);
            jsonObject.put("path", bean.genre);
            jsonObject.put("parentPath", bean.bitrate);
            jsonObject.put("lastModified", bean.modifiedTime);
            jsonObject.put("lastModifiedDay", bean.language);
            jsonObject.put("takenTime", bean.startTime);
            jsonObject.put("size", bean.endTime);
            jsonObject.put("type", bean.channels);
            jsonObject.put("parentName", bean.container);
            jsonObject.put("videoDuration", bean.trackStart);
            jsonObject.put("deleteTS", bean.trackEnd);
            jsonObject.put("originalPath", bean.subtitle);
            jsonObject.put("folderId", bean.bookmark);
            jsonObject.put("folderName", bean.cover);
            jsonObject.put("typeName", bean.lyrics);
            jsonObject.put("lngValue", bean.volume);
            jsonObject.put("hasLocation", bean.rotation);
            jsonObject.put("has_address", bean.frameRate);
            jsonObject.put("latValue", bean.ratio);
            jsonObject.put("addressCity", bean.codec);
            jsonObject.put("addressCityId", bean.durationMs);
            jsonObject.put("isPrivate", bean.favorite);
            jsonObject.put("extendValue", bean.artist);
            jsonObject.put("otherValue", bean.otherValue);
            jsonObject.put("otherValue1", bean.otherValue1);
            jsonObject.put("otherValue2", bean.otherValue2);
            jsonObject.put("otherValueInt", bean.otherValueInt);
            jsonObject.put("otherValueInt1", bean.otherValueInt1);
            jsonObject.put("otherValueInt2", bean.otherValueInt2);
            jsonObject.put("otherValueLong", bean.otherValueLong);
            jsonArray.put(jsonObject);
        }
        return jsonArray.toString();
    }

    /**
     * Splits list into exactly count consecutive pieces, and the first size % count pieces get one
     * extra element: 10 items into 3 give [0,4), [4,7) and [7,10). The pieces are subList views,
     * so they follow the backing list and become invalid if that list is structurally changed.
     */
    public static <T> List<List<T>> partition(List<T> list, int count) {
        List<List<T>> partition = new ArrayList<>();
        int remainder = list.size() % count;
        int number = list.size() / count;
        int offset = 0;
        List<T> value;
        for (int i = 0; i < count; i++) {
            if (remainder > 0) {
                value = list.subList(i * number + offset, (i + 1) * number + offset + 1);
                remainder--;
                offset++;
            } else {
                value = list.subList(i * number + offset, (i + 1) * number + offset);
            }
            partition.add(value);
        }
        return partition;
    }

    /**
     * partition under the name RenameFolderTask calls.
     */
    public static <T> List<List<T>> split(List<T> list, int count) {
        return partition(list, count);
    }

    /**
     * Folder counterpart of mediaToJson; here album carries the folder path and genre the belongTo
     * value.
     */
    public static String folderToJson(List<MediaFileBean> beans) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (MediaFileBean bean : beans) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("path", bean.album);
            jsonObject.put("name", bean.title);
            jsonObject.put("belongTo", bean.genre);
            jsonObject.put("mediaCount", bean.bitrate);
            jsonObject.put("lastModified", bean.duration);
            jsonObject.put("isDefault", bean.frameCount);
            jsonObject.put("isToDelete", bean.rotation);
            jsonObject.put("isTop", bean.channels);
            jsonObject.put("createFolder", bean.selected);
            jsonObject.put("otherValue", bean.otherValueStr);
            jsonObject.put("otherValue1", bean.otherValueStr1);
            jsonObject.put("otherValue2", bean.otherValueStr2);
            jsonObject.put("otherValueInt", bean.otherValueInt);
            jsonObject.put("otherValueInt1", bean.otherValueInt1);
            jsonObject.put("otherValueInt2", bean.otherValueInt2);
            jsonObject.put("otherValueLong", bean.otherValueLong);
            jsonArray.put(jsonObject);
        }
        return jsonArray.toString();
    }

    /**
     * Overwrites filename in the snapshot folder (PinyinHelper.getCacheDir, the vault folder). Empty
     * content deletes an existing file instead of writing to it. Errors are printed and swallowed.
     */
    public static void writeCacheFile(String content, String filename) {
        File cacheDir = PinyinHelper.getCacheDir();
        try {
            File file = new File(cacheDir, filename);
            if (TextUtils.isEmpty(content)) {
                if (file.exists()) {
                    file.delete();
                }
            } else {
                // Passing false to FileWriter truncates any existing file, and the finally closes
                // the writer even when write throws.
                Writer writer = new BufferedWriter(new FileWriter(file, false));
                try {
                    writer.write(content);
                } finally {
                    writer.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes two separate snapshots, "dm" for media rows and "df" for folder rows, each in its own
     * try, so a failure on one still lets the other be written. An empty table deletes its
     * snapshot file instead of leaving old content behind.
     */
    public static void exportSnapshot() {
        try {
            List<VideoBean> mediaList = getMediaDao().getAllVideos();
            if (app.animation.GalleryUtils.isListNotEmpty(mediaList)) {
                String json = mediaToJson(mediaList);
                String encrypted = Diagnostics.settings.encrypt(json);
                writeCacheFile(encrypted, "dm");
            } else {
                writeCacheFile(null, "dm");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            List<MediaFileBean> folderList = getFolderDao().getAll();
            if (app.animation.GalleryUtils.isListNotEmpty(folderList)) {
                String json = folderToJson(folderList);
                String encrypted = Diagnostics.settings.encrypt(json);
                writeCacheFile(encrypted, "df");
            } else {
                writeCacheFile(null, "df");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Deletes the paths in order and, after each one, posts the same IntPair on "show_progress",
     * with first as the total and second as the count handled. The post is in finally, so progress
     * still advances for a missing file or a failed delete.
     */
    public static void deleteFilesWithProgress(List<String> deletePaths) {
        IntPair dep = new IntPair();
        dep.first = deletePaths.size();
        int index = 0;
        while (index < deletePaths.size()) {
            String pathName = deletePaths.get(index);
            try {
                File file = new File(pathName);
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
            } finally {
                index++;
                dep.second = index;
                LiveEventBus.get("show_progress", IntPair.class).post(dep);
            }
        }
    }

    /**
     * Wraps the paths in a TransactionRunnable with mode 1 and passes it to TaskExecutor.execute.
     */
    public static void refreshMediaIndex(List<String> deletePaths) {
        TransactionRunnable transactionRunnable = new TransactionRunnable(deletePaths, 1);
        TaskExecutor.execute(transactionRunnable);
    }

    /**
     * Runs deleteByPaths for the beans' paths before deleting the files, then passes the paths to
     * refreshMediaIndex, rewrites the snapshots and posts "is_delete" on "refresh_move_file".
     */
    public static void deleteFiles(List<ImageBean> beans) {
        ArrayList<String> deletePaths = new ArrayList<>();
        int index = 0;
        while (index < beans.size()) {
            ImageBean fileBean = beans.get(index);
            deletePaths.add(fileBean.imageBean.path);
            index++;
        }
        // The row deletes run under the class monitor in batches of at most 900, the same split
        // that applyInBatchesSync uses.
        synchronized (MediaIndexer.class) {
            if (deletePaths.size() > 900) {
                List<List<String>> partitioned = partition(deletePaths,
                        deletePaths.size() % 900 == 0 ? deletePaths.size() / 900 : (deletePaths.size() / 900) + 1);
                for (int i = 0; i < partitioned.size(); i++) {
                    List<String> paths = partitioned.get(i);
                    getMediaDao().deleteByPaths(paths);
                }
            } else {
                getMediaDao().deleteByPaths(deletePaths);
            }
        }
        deleteFilesWithProgress(deletePaths);
        refreshMediaIndex(deletePaths);
        exportSnapshot();
        LiveEventBus.get("refresh_move_file", String.class).post("is_delete");
    }

    /**
     * Returns at once when the folder scan yields no set. Only media files directly inside each
     * folder are gathered; subfolders are not walked.
     */
    public static void syncWithDatabase() {
        HashSet<String> prePaths = MediaFolderScanner.scanMediaFolders(GalleryUtils.getAppContext()).folders;
        if (prePaths == null) {
            return;
        }
        List<String> paths = distinctIgnoreCase(prePaths);
        List<String> currentPaths = new ArrayList<>();
        int si = 0;
        while (si < paths.size()) {
            String pathName = paths.get(si);
            if (pathName != null) {
                File file = new File(pathName);
                // Media files directly inside this folder, skipping hidden paths
                List<String> pathNames = null;
                try {
                    if (file.isDirectory()) {
                        File[] files = file.listFiles();
                        if (files != null) {
                            pathNames = new ArrayList<>(files.length);
                            for (File child : files) {
                                if (!child.isDirectory() && child.length() > 0) {
                                    String absolutePath = child.getAbsolutePath();
                                    if (!absolutePath.contains("/.")
                                            && FileUtils.getMediaType(absolutePath) != -1) {
                                        pathNames.add(absolutePath);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
                if (pathNames != null && pathNames.size() > 0) {
                    currentPaths.addAll(pathNames);
                }
            }
            si++;
        }
        List<String> allPaths = null;
        try {
            // The difference is computed only once a past sync has set is_had_insert_db, or while
            // the table is empty. Otherwise, or if reading the paths throws, allPaths stays null
            // and no rows are added or removed.
            List<String> dbPaths = getMediaDao().getAllFilePaths();
            if (Diagnostics.settings.prefs.getBoolean("is_had_insert_db")
                    || app.animation.GalleryUtils.isListEmpty(dbPaths)) {
                // Gives the paths found in only one list. An existing file gets a record built and
                // is inserted when buildMediaRecord accepts it; a path whose file is gone becomes
                // a delete candidate.
                allPaths = symmetricDifference(currentPaths, dbPaths);
            }
        } catch (Exception e) {
        }
        boolean isNeedRefresh = false;
        if (app.animation.GalleryUtils.isListNotEmpty(allPaths)) {
            isNeedRefresh = true;
            Map<String, List> beanMap = new ArrayMap<>();
            List<VideoBean> needInsert = new ArrayList<>();
            List<String> needDelete = new ArrayList<>();
            int i = 0;
            while (i < allPaths.size()) {
                File file = new File(allPaths.get(i));
                if (file.exists()) {
                    VideoBean bean = buildMediaRecord(file);
                    // Vault files (no extension) already have their row and build none.
                    if (bean != null) {
                        needInsert.add(bean);
                    }
                } else {
                    needDelete.add(allPaths.get(i));
                }
                i++;
            }
            beanMap.put("need_insert", needInsert);
            beanMap.put("need_delete", needDelete);
            List<VideoBean> insert = beanMap.get("need_insert");
            if (app.animation.GalleryUtils.isListNotEmpty(insert)) {
                synchronized (MediaIndexer.class) {
                    getMediaDao().saveAll(insert);
                }
            }
            List<String> delete = beanMap.get("need_delete");
            // A cancel at this point skips the delete step, the flag update and the refresh event,
            // although the inserts above have already run.
            if (MediaFolderCache.getInstance().cancelled) {
                isNeedRefresh = false;
            } else {
                if (app.animation.GalleryUtils.isListNotEmpty(delete)) {
                    // Walks backwards so remove(index) never shifts an index still to be visited. A
                    // path whose file exists again is taken off the delete list.
                    int index = delete.size() - 1;
                    while (index >= 0) {
                        String path = delete.get(index);
                        File file = new File(path);
                        if (file.exists()) {
                            if (MediaFolderCache.getInstance().cancelled) {
                                isNeedRefresh = false;
                                break;
                            }
                            delete.remove(index);
                        }
                        index--;
                    }
                    if (isNeedRefresh) {
                        // PinyinHelper is the BatchCallback that receives each batch of at most
                        // 900 remaining paths.
                        applyInBatchesSync(delete, new PinyinHelper());
                    }
                }
                if (isNeedRefresh) {
                    // The flag is set only after a pass that was not cancelled, which lets later
                    // syncs compute the difference even when the table is not empty.
                    Diagnostics.settings.prefs.putBoolean("is_had_insert_db", true);
                }
            }
        }
        if (isNeedRefresh) {
            // Posted only when a difference was found and no cancel cleared isNeedRefresh.
            LiveEventBus.get("refresh", String.class).post("refresh");
        }
        AppStyle appStyle = getMediaDao();
        // Repairs rows from getVideosMissingInfo whose album, container or subtitle is empty,
        // rebuilding them from genre and bitrate the same way buildMediaRecord does; a cancel
        // stops before the next update.
        boolean isDone = MediaFolderCache.getInstance().cancelled;
        if (!isDone) {
            List<VideoBean> resultBeans = new ArrayList<>();
            List<VideoBean> beans = appStyle.getVideosMissingInfo();
            if (!app.animation.GalleryUtils.isListEmpty(beans)) {
                for (int bi = 0; bi < beans.size(); bi++) {
                    VideoBean bean = beans.get(bi);
                    if (TextUtils.isEmpty(bean.album)
                            || TextUtils.isEmpty(bean.container)
                            || TextUtils.isEmpty(bean.subtitle)) {
                        String[] split = bean.genre.split("./");
                        bean.container = FileUtils.getFileName(bean.bitrate);
                        bean.album = split[split.length - 1];
                        bean.subtitle = bean.genre;
                        if (MediaFolderCache.getInstance().cancelled) {
                            break;
                        }
                        appStyle.updateVideoInfo(bean);
                    }
                }
            }
        }
        // fillVideoDurations runs first, then updateDurations releases FileUtils.retriever, so the
        // release comes after both passes.
        fillVideoDurations(getMediaDao());
        updateDurations(getMediaDao());
    }

    /**
     * Returns the values whose total count across both lists is exactly one: [a,b] and [b,c] give
     * a and c. Counting is per occurrence, so a value listed twice in the same list counts two and
     * is left out. The result follows HashMap iteration order, not input order.
     */
    public static List<String> symmetricDifference(List<String> first, List<String> second) {
        List<String> result = new ArrayList<>();
        Map<String, Integer> map = new HashMap<>(first.size() + second.size());
        // Swapping so that first is the longer list leaves the result unchanged, because the
        // counting is symmetric.
        if (second.size() > first.size()) {
            List<String> st = second;
            second = first;
            first = st;
        }
        for (String num : first) {
            map.put(num, 1);
        }
        for (String num : second) {
            Integer count = map.get(num);
            if (count != null) {
                map.put(num, count + 1);
            } else {
                map.put(num, 1);
            }
        }
        Set<Map.Entry<String, Integer>> set = map.entrySet();
        for (Map.Entry<String, Integer> entry : set) {
            Integer count = entry.getValue();
            if (count == 1) {
                result.add(entry.getKey());
            }
        }
        return result;
    }

    /**
     * Inserts folders only when the folder table has no paths, and items only when the media table
     * has no rows. Each belongTo value (genre for folders, title for items) is rewritten relative
     * to containsFolder, and sourceFolders and sourceItems are changed in place, removals
     * included.
     */
    public static void updateBelongTo(List<MediaFileBean> sourceFolders, List<VideoBean> sourceItems,
                                      List<String> validFolders, String containsFolder) {
        long last1 = System.currentTimeMillis();
        List<String> folders = getFolderDao().getAllPaths();
        boolean hasInfo = validFolders != null && validFolders.size() > 0;
        boolean isEmpty = app.animation.GalleryUtils.isListEmpty(folders);
        if (sourceFolders != null && isEmpty) {
            List<MediaFileBean> folderBeans = sourceFolders;
            StringBuilder builder = new StringBuilder();
            Iterator<MediaFileBean> iterator = sourceFolders.iterator();
            while (iterator.hasNext()) {
                MediaFileBean folderBean = iterator.next();
                folderBean.dateTaken = null;
                // A folder with an empty genre skips the rewrite but stays in the list, so it is
                // inserted unchanged.
                if (TextUtils.isEmpty(folderBean.genre)) {
                    continue;
                }
                // With validFolders, an exact match becomes the first valid folder, and a value
                // starting with containsFolder has every occurrence of it removed ("p/" and "p/A"
                // give "A"). A value not then in validFolders is dropped.
                if (hasInfo) {
                    if (containsFolder.equals(folderBean.genre)) {
                        folderBean.genre = validFolders.get(0);
                    } else if (folderBean.genre.startsWith(containsFolder)) {
                        folderBean.genre = folderBean.genre.replace(containsFolder, "");
                    }
                    if (!validFolders.contains(folderBean.genre)) {
                        iterator.remove();
                        continue;
                    }
                }
                // Without validFolders, a value ending in containsFolder becomes containsFolder,
                // and any other gets containsFolder prepended, so "A" becomes "p/A".
                if (!hasInfo) {
                    if (folderBean.genre.endsWith(containsFolder)) {
                        folderBean.genre = containsFolder;
                    } else {
                        builder.append(containsFolder);
                        builder.append(folderBean.genre);
                        folderBean.genre = builder.toString();
                        builder.delete(0, builder.length());
                    }
                }
            }
            getFolderDao().insertFolders(folderBeans);
        }
        List<VideoBean> sourceBeans = getMediaDao().getAllVideos();
        boolean isEmptyImages = app.animation.GalleryUtils.isListEmpty(sourceBeans);
        if (sourceItems != null && isEmptyImages) {
            ArrayList<VideoBean> beans = new ArrayList<>(sourceItems.size());
            if (app.animation.GalleryUtils.isListNotEmpty(sourceItems)) {
                File file = null;
                Iterator<VideoBean> videoIt = sourceItems.iterator();
                StringBuilder videoBuilder = new StringBuilder();
                while (videoIt.hasNext()) {
                    VideoBean sourceBean = videoIt.next();
                    sourceBean.dateTaken = null;
                    sourceBean.otherValueInt1 = 0;
                    // Unlike folders, an item with an empty title is skipped and never reaches
                    // beans.
                    if (TextUtils.isEmpty(sourceBean.title)) {
                        continue;
                    }
                    if (hasInfo) {
                        if (containsFolder.equals(sourceBean.title)) {
                            sourceBean.title = validFolders.get(0);
                        } else if (sourceBean.title.startsWith(containsFolder)) {
                            sourceBean.title = sourceBean.title.replace(containsFolder, "");
                        }
                        if (!validFolders.contains(sourceBean.title)) {
                            videoIt.remove();
                            continue;
                        }
                    }
                    if (!hasInfo) {
                        if (sourceBean.title.endsWith(containsFolder)) {
                            sourceBean.title = containsFolder;
                        } else if (!sourceBean.title.startsWith(containsFolder)) {
                            videoBuilder.append(containsFolder);
                            videoBuilder.append(sourceBean.title);
                            sourceBean.title = videoBuilder.toString();
                            videoBuilder.delete(0, videoBuilder.length());
                        }
                    }
                    // Only items whose file still exists at genre are saved.
                    file = new File(sourceBean.genre);
                    if (file.exists()) {
                        beans.add(sourceBean);
                    }
                }
            }
            getMediaDao().saveAll(beans);
        }
    }

    /**
     * For each row from getVideosWithoutMediaDuration, stores getMediaDuration of its path in
     * trackStart. A cancel returns before the write and also skips releasing the retriever; the
     * release runs only after the loop ends or throws.
     */
    public static void updateDurations(AppStyle fileDao) {
        List<VideoBean> updateList = new ArrayList<>();
        try {
            boolean isDone = MediaFolderCache.getInstance().cancelled;
            if (isDone) {
                return;
            }
            List<VideoBean> needL = fileDao.getVideosWithoutMediaDuration();
            for (int mi = 0; mi < needL.size(); mi++) {
                VideoBean bean = needL.get(mi);
                long duration = FileUtils.getMediaDuration(bean.genre);
                bean.trackStart = duration;
                if (MediaFolderCache.getInstance().cancelled) {
                    return;
                }
                fileDao.updateDuration(bean);
            }
        } catch (Exception e) {
        }
        try {
            FileUtils.retriever.release();
            FileUtils.retriever = null;
        } catch (Exception e) {
        }
    }

    /**
     * Tries getVideoDuration first and falls back to getMediaDuration when the result is zero or
     * less. A cancel seen before a write returns without saving that bean, and any exception ends
     * the pass silently.
     */
    public static void fillVideoDurations(AppStyle fileDao) {
        List<VideoBean> resultBeans = new ArrayList<>();
        try {
            if (!MediaFolderCache.getInstance().cancelled) {
                List<VideoBean> beans = fileDao.getVideosWithoutVideoDuration();
                for (int bi = 0; bi < beans.size(); bi++) {
                    VideoBean bean = beans.get(bi);
                    boolean isVideo = true;
                    long duration = FileUtils.getVideoDuration(isVideo, bean.genre);
                    bean.trackStart = duration;
                    if (duration <= 0) {
                        bean.trackStart = FileUtils.getMediaDuration(bean.genre);
                    }
                    if (MediaFolderCache.getInstance().cancelled) {
                        return;
                    }
                    fileDao.updateDuration(bean);
                }
            }
        } catch (Exception e) {
        }
    }
}
