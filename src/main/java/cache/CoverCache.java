package cache;

import java.util.HashMap;

import app.media.bean.ImageBean;

/**
 * The cover picked on the set-cover screen for each vault folder, keyed by folder name, kept
 * until the vault home screen closes. The set-cover screen shows a remembered pick as selected;
 * a folder rename moves the entry to the new name.
 */
public class CoverCache {
    private static final CoverCache INSTANCE = new CoverCache();

    public HashMap<String, ImageBean> covers;

    public static CoverCache getInstance() {
        return INSTANCE;
    }

    public void clear() {
        if (covers != null) {
            covers.clear();
        }
    }
}
