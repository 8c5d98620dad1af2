/*
 * Builds the set of folders that hold visible images, videos, audio and matching documents, plus a
 * map from media file path to duration. scanMediaFolders first settles an SD card path, taken from
 * StoragePrefs or from a reflective volume probe whose result it stores, and turns it into a
 * selection that drops rows under that path. It then runs collectFolders over the image, GIF,
 * video, audio and files tables, adds the non-hidden subfolders of Pictures read from disk, and
 * finally adds the fixed public directories. Every collectFolders call fills the same folder set
 * and duration map, so the results add up.
 */
package app.cloud3;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;


import d5.Diagnostics;
import d5.Logger2;
import g5.StoragePrefs;
import app.helper.AppHelper;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class MediaFolderScanner {

    // 查询列
    public final static String[] imageProjection = {"_data", "_display_name"};
    /**
     * Only this projection has the duration column, which collectFolders reads for videos; the
     * image queries pass mayBeVideo false, so their missing column is never asked for.
     */
    public final static String[] videoProjection = {"_data", "_display_name", "duration"};

    // 默认加入的公共媒体目录
    public final static String[] defaultDirs = new String[] {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()
        , Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Camera"
        , Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
        , Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
        , Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString()
    };

    /**
     * Both collections are stored as passed in: folders holds directory paths, while durations is
     * keyed by full file path.
     */
    public static final class ScanResult {
        public HashSet<String> folders;
        public HashMap<String, Long> durations;
        public ScanResult(HashSet<String> folders, HashMap<String, Long> durations){
            this.folders = folders;
            this.durations = durations;
        }
    }

    // 获取可视媒体路径
    public static ScanResult scanMediaFolders(Context context) {

        StoragePrefs sdCardPrefs = StoragePrefs.Holder.instance;
        String sdCardPath = sdCardPrefs.path;

        // The volume probe runs only when no path is stored and an earlier probe has not marked
        // the device as single-volume. A null result or an exception leaves checked false, so the
        // probe runs again on the next scan.
        if (TextUtils.isEmpty(sdCardPath) && !sdCardPrefs.checked) {
            try {
                StorageManager mStorageManager = ((StorageManager) context.getSystemService(Context.STORAGE_SERVICE));
                Class<?> storageVolumeClazz = StorageManager.class;
                Method getVolumePaths = storageVolumeClazz.getMethod("getVolumePaths");
                String[] paths = (String[]) getVolumePaths.invoke(mStorageManager);
                if (paths != null) {
                    // 第二个存储卷视为外置存储
                    if (paths.length > 1) {
                        // The second entry of the volume list is taken as the SD card; with one
                        // volume, checked is set so later scans skip the reflective call.
                        sdCardPath = paths[1];
                    } else {
                        sdCardPrefs.checked = true;
                        sdCardPath = null;
                    }
                } else {
                    sdCardPath = null;
                }
            }catch (Exception e) {
                e.printStackTrace();
                sdCardPath = null;
            }

            if (sdCardPath != null) {
                // Storing the found path makes the isEmpty test above fail on later scans, so the
                // probe is not repeated.
                StoragePrefs.Holder.instance.path = sdCardPath;
            }
        }

        // Prefix match on the stored path, e.g. "/storage/sd1" gives "_data NOT LIKE
        // '/storage/sd1%'", which leaves out every row under the card; null means no filter.
        String excludePathSelection = sdCardPath == null ? null : "_data NOT LIKE '" + sdCardPath + "%'";


        // A set, so a folder reached by many files or by several queries is kept once.
        HashSet<String> cpuReadFolders = new HashSet<>();
        HashMap<String, Long> durations = new HashMap<>(16);

        Uri images;
        // From Android Q the primary external volume is queried by name; the older
        // EXTERNAL_CONTENT_URI is still passed as the fallback for a null cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            images = MediaStore.Images.Media.getContentUri("external_primary");
        } else {
            images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        collectFolders(context, false, cpuReadFolders, images, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjection, excludePathSelection, null, null, null);

        // With no SD filter this is just "mime_type=?"; otherwise the filter is joined with AND.
        // The single argument is the MIME type the platform maps to the gif extension.
        String gifsSelection = TextUtils.isEmpty(excludePathSelection) ? "mime_type=?" : excludePathSelection + " AND " + MediaStore.Images.Media.MIME_TYPE + "=?";
        Uri images_gifsUri = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Images.Media.getContentUri("external_primary") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        String[] gifs = {MimeTypeMap.getSingleton().getMimeTypeFromExtension("gif")};

        collectFolders(context, false, cpuReadFolders, images_gifsUri, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjection, gifsSelection, gifs, null, null);

        // Any failure while listing Pictures is printed and the scan goes on to the video query.
        try {
            String variousDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();

            File file = new File(variousDir);
            if(file.exists()) {
                File lsFile[] = file.listFiles();
                if (lsFile != null && lsFile.length > 0) {
                    for(File child : lsFile) {

                        // The child's name is found by cutting "Pictures path + /" off its
                        // absolute path, so "/…/Pictures/.cache" gives ".cache" and is skipped;
                        // plain files and entries whose length() is zero are skipped as well.
                        if(child.isDirectory() && child.length() > 0 && !child.getAbsolutePath().replace(file.getAbsolutePath() + "/", "").startsWith(".")) {
                            cpuReadFolders.add(child.getAbsolutePath());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Uri videos = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Video.Media.getContentUri("external_primary") : MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        // Video rows record durations, because mayBeVideo is true and the map is passed in.
        collectFolders(context, true, cpuReadFolders, videos, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoProjection, excludePathSelection, null, null, durations);

        // Audio rows must match the SD filter and end with one of the audio extensions; they are
        // sorted by title key and their durations go into the same map.
        String audioSelection = buildExclusionSelection(excludePathSelection, AppHelper.getAudioExtensions());
        Uri audios = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Audio.Media.getContentUri("external_primary") : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        collectFolders(context, true, cpuReadFolders, audios, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION,  MediaStore.Audio.Media.DISPLAY_NAME }, audioSelection, null, MediaStore.Audio.Media.TITLE_KEY, durations);

        // Documents come from the Files table filtered by document extensions; no duration map is
        // passed, so the projection needs no duration column.
        String documentSelection = buildExclusionSelection(excludePathSelection, AppHelper.getDocumentExtensions());
        Uri files = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Files.getContentUri("external_primary") : MediaStore.Files.getContentUri("external"));
        collectFolders(context, false, cpuReadFolders, files, MediaStore.Files.getContentUri("external"), new String[] { MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DATA }, documentSelection, null, null, null);

        // The default public directories are added whether or not they exist or hold anything.
        cpuReadFolders.addAll(Arrays.asList(defaultDirs));

        return new ScanResult(cpuReadFolders, durations);
    }

    /**
     * Joins the base selection with an OR group of suffix matches, e.g. base null and {".mp3",
     * ".aac"} gives "(_data LIKE '%.mp3' or _data LIKE '%.aac')". Each entry is pasted into the
     * SQL text as it is.
     */
    public static String buildExclusionSelection(String baseSelection, String[] excludedExtensions){
        StringBuilder selectionBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(baseSelection))
            selectionBuilder.append(baseSelection).append(" AND ");
        selectionBuilder.append("(");
        for (int i = 0; i < excludedExtensions.length; i ++) {
            if (i != 0) {
                selectionBuilder.append(" or ");
            }
            selectionBuilder.append("_data LIKE '%").append(excludedExtensions[i]).append("'");
        }
        selectionBuilder.append(")");
        return selectionBuilder.toString();
    }

    /**
     * 查询媒体库，收集非隐藏文件所在的目录，按需记录媒体时长
     * */
    public static void collectFolders(Context context, boolean mayBeVideo, HashSet<String> cpuReadFolders, Uri preferredContentUri, Uri secondaryContentUri, String[] projection, String selection, String[] selectionArgs, String sortOrder, HashMap<String, Long> durations) {
        // The preferred URI is queried first; only a null cursor, not an empty one, triggers the
        // retry on the secondary URI.
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(preferredContentUri, projection, selection, selectionArgs, sortOrder);
            if (cursor == null) {
                Logger2 logger = Diagnostics.holder.logger;
                if (logger != null) {
                    logger.log(secondaryContentUri + "1 getContentProvider cursor is null");
                }
                cursor = context.getContentResolver().query(secondaryContentUri, projection, selection, selectionArgs, sortOrder);
                if (cursor == null) {
                    if (logger != null) {
                        logger.log(preferredContentUri + "2 getContentProvider cursor is null");
                    }
                }
            }
            // When both queries give no cursor nothing is added, and the maps stay as they were.
            if (cursor == null) {
                return;
            }

            while (cursor.moveToNext()) {
                String path;
                try {
                    // A row whose _data cannot be read is skipped instead of ending the whole
                    // scan.
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    continue;
                }
                if (!TextUtils.isEmpty(path)) {
                    // Any segment that starts with a dot marks the file as hidden, e.g.
                    // "/storage/emulated/0/.thumbs/a.jpg"; the empty first segment from the
                    // leading slash does not count.
                    String[] paths = path.split("/");

                    // 跳过隐藏目录
                    boolean hidden = false;
                    for (String segment : paths) {
                        if (segment.startsWith(".")) {
                            hidden = true;
                            break;
                        }
                    }

                    try {
                        if (!hidden) {
                            String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME));// 文件名

                            // Dot-prefixed file names are skipped even inside visible folders.
                            if (name != null && name.startsWith(".")){
                                continue;
                            }

                            if (mayBeVideo && durations != null) {
                                // If the table has no duration column this throws, the catch below
                                // takes it, and that row's folder is not added.
                                long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION));
                                // Negative values are not stored; values from 1 to 999 become 1000
                                // (450 gives 1000), while 0 is kept as 0. The key is the full file
                                // path, taken before the name is cut off.
                                if (duration >= 0) {
                                    if (duration > 0L && duration < 1000) {
                                        duration = 1000;
                                    }
                                    durations.put(path, duration);
                                }
                            }

                            if (!TextUtils.isEmpty(name)) {
                                // 去除末尾文件名，得到所在目录
                                path = path.endsWith("/" + name) ? path.substring(0, path.length() - name.length() - 1) : path;
                            } else {
                                // With no display name the parent directory comes from File; if
                                // there is no parent, the raw path is kept.
                                File dir = new File(path);
                                if (!TextUtils.isEmpty(dir.getParent())) {
                                    path = dir.getParent();
                                }
                            }
                            cpuReadFolders.add(path);
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            // 查询或移动游标出错时结束本次扫描
        } finally {
            // The cursor is closed on every path, including the early return and any exception.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
