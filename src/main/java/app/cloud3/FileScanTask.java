/*
 * Scans a set of folders one level deep and turns their regular files into VideoBean records,
 * returned together in one ScanResult. Each call builds a fresh list, and the one hadInsertPath
 * map is handed as it is to GalleryUtils.createFileItem for every file of every folder.
 */
package app.cloud3;

import app.detail.GalleryUtils;
import app.media.bean.VideoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class FileScanTask implements Callable<ScanResult> {
    public Collection<String> paths;
    public HashMap<String, Long> hadInsertPath;

    public FileScanTask(Collection<String> paths, HashMap<String, Long> hadInsertPath) {
        this.paths = paths;
        this.hadInsertPath = hadInsertPath;
    }

    @Override
    public ScanResult call() {
        // Stays null when paths is null or empty, so callers get null there; any other input
        // yields a ScanResult, even one with no items.
        ScanResult cmd = null;
        if ((paths != null) && (paths.size() != 0)) {
            List<VideoBean> list = null;
            list = new ArrayList<VideoBean>();
            Iterator<String> iterator = paths.iterator();
            while (iterator.hasNext()) {
                String path = iterator.next();
                File file = new File(path);
                // listFiles gives null for a missing path or a non-directory, which the check
                // below skips; files in subfolders are never visited.
                File[] files = file.listFiles();
                if (file.exists() && (files != null) && (files.length != 0)) {
                    HashMap<String, Long> newHashMap = hadInsertPath;
                    List<VideoBean> list2 = null;
                    try {
                        list2 = new ArrayList<VideoBean>(files.length);
                        for (File file1 : files) {
                            if (file1.isDirectory() || file1.length() <= 0) {
                                continue;
                            }
                            String type = file1.getAbsolutePath();
                            // Skips any file whose absolute path has a segment starting with a
                            // dot, such as a hidden file or anything inside a hidden folder.
                            if (type.contains("/.")) {
                                continue;
                            }
                            VideoBean fileItem = GalleryUtils.createFileItem(file1, path, newHashMap);
                            if (fileItem != null) {
                                list2.add(fileItem);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If an exception stops a folder partway, the beans already built for it are
                    // still added, since list2 exists before the loop starts.
                    if ((list2 != null) && (list2.size() != 0)) {
                        list.addAll(list2);
                    }
                }
            }
            cmd = new ScanResult(list);
        }
        return cmd;
    }
}
