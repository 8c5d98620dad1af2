package ops;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cloud3.MediaIndexer;

/**
 * Which media-table files exist on disk: cache maps the path of every file that exists to 1.
 * Large folder lists look paths up here instead of touching the file system once per item.
 */
public class VivoGuide {

    public static class Holder {
        public static final VivoGuide instance = new VivoGuide();
    }

    /**
     * Paths of the files found by the last refreshCache; null until the first refresh.
     */
    public Map<String, Integer> cache;

    /**
     * Rebuilds cache from the paths the media table holds, keeping those whose file exists.
     */
    public synchronized void refreshCache() {
        List<String> paths = MediaIndexer.getMediaDao().getAllFilePaths();
        Map<String, Integer> found = new HashMap<>();
        if (paths != null) {
            for (String path : paths) {
                if (path != null && new File(path).exists()) {
                    found.put(path, 1);
                }
            }
        }
        cache = found;
    }
}
