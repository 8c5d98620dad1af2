/*
 * Rebuilds media records from files left in a backup directory. A file becomes a VideoBean placed
 * under the public Pictures "Default" folder when it is non-empty, its name is longer than 16
 * characters, its absolute path is not excluded, and its name suffix is a valid index into the
 * supported extensions. Results collect in recoveredFiles, and a failure ends the scan but keeps
 * what was built.
 */
package app.recovery;

import android.os.Environment;
import android.text.TextUtils;

import app.helper.AppHelper;
import app.helper.DateFormatUtil;
import app.helper.FileUtils;
import app.media.bean.VideoBean;
import util.log.LogHelper;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecoveryScanTask implements Runnable {
    /**
     * Null means nothing is excluded; only whether a key exists matters, not its value.
     */
    public final Map<String, Integer> excludedPaths;
    public final File sourceDir;
    /**
     * Null until the first record is built; a second run on the same instance appends to the same
     * list.
     */
    public List<VideoBean> recoveredFiles;
    public String defaultFolder;

    public RecoveryScanTask(File sourceDir, Map<String, Integer> excludedPaths) {
        this.sourceDir = sourceDir;
        this.excludedPaths = excludedPaths;
    }

    /**
     * Builds the target path as targetDir + "/" + fileName + ext and returns null when
     * FileUtils.getMediaType reports -1 for it, so unsupported extensions are dropped. genre keeps
     * the backup file's own absolute path, the value RecoveryManager puts in its exclusion map,
     * while subtitle holds the built target path.
     */
    public final VideoBean buildMediaFile(File f, String fileName, String ext, String targetDir) {
        String path = TextUtils.concat(targetDir, "/", fileName, ext).toString();
        int mediaType = FileUtils.getMediaType(path);

        VideoBean media = null;
        if (mediaType != -1) {
            media = new VideoBean();
            media.genre = f.getAbsolutePath();
            media.modifiedTime = f.lastModified();
            media.language = DateFormatUtil.formatDate(media.modifiedTime);
            // startTime is the time of the scan, not of the file.
            media.startTime = System.currentTimeMillis();
            media.album = fileName;
            media.bitrate = targetDir;
            media.container = FileUtils.getFileName(targetDir);
            media.subtitle = path;
            media.cover = "Default";
            media.channels = mediaType;
            media.endTime = f.length();
        }
        return media;
    }

    @Override
    public void run() {
        if (sourceDir == null || !sourceDir.exists()) return;
        try {
            System.currentTimeMillis();
            LogHelper.logMessage("RPD RDF start ");

            File[] files = sourceDir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return excludedPaths == null || excludedPaths.get(pathname.getAbsolutePath()) == null;
                }
            });

            // listFiles returns null when the directory cannot be read.
            if (files != null && files.length > 0) {
                for (File f : files) {
                    if (f.length() > 0 && f.getName().length()>16) {
                        // the characters after the 16th hold the index of the file's extension
                        String idx = f.getName().substring(16);
                        int intIdx;

                        // A suffix that is not a plain integer leaves the index at -1, and the
                        // file is skipped. A 17-character name ending in "x" fails to parse, while
                        // one ending in "3" selects extension index 3 if the list has more than
                        // three entries.
                        intIdx = -1;
                        if (!TextUtils.isEmpty(idx)) {
                            try {
                                intIdx = Integer.parseInt(idx);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (intIdx < 0) {
                            continue;
                        }
                        ArrayList<String> exts = AppHelper.getAllSupportedExtensions();

                        if (intIdx < exts.size()) {
                            String ext = exts.get(intIdx);
                            if (defaultFolder == null) {
                                // Computed once per task and reused for every later file.
                                defaultFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + "Default";
                            }
                            VideoBean media = buildMediaFile(f, f.getName(), ext, defaultFolder);
                            if (media != null) {
                                if (recoveredFiles == null) {
                                    recoveredFiles = new ArrayList<>();
                                }
                                recoveredFiles.add(media);
                            }
                        }

                    }
                }
                LogHelper.logMessage("RPD RDF recover " + (recoveredFiles != null ? recoveredFiles.size() : 0));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
