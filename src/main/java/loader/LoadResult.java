package loader;

import android.util.SparseArray;

import java.util.List;

import app.media.bean.ImageBean;

/**
 * One load of the import screens' media list, posted to their resultLiveData. Type 2 is a list
 * update: items for the single-list screen, or sections (one list per tab) for the tabbed one.
 * Type 4 carries the device folders (items) for the folder picker.
 * success is true when the list is not empty and every item passed the screen's filter, so the
 * "select all" box shows checked.
 */
public class LoadResult {
    public final int type;
    public List<ImageBean> items;
    public SparseArray<List<ImageBean>> sections;
    public boolean success;

    public LoadResult(int type) {
        this.type = type;
    }

    /**
     * The folder list (type 4) for the import screens' folder picker, e.g. the cached folders.
     */
    public static LoadResult of(List<ImageBean> items) {
        LoadResult result = new LoadResult(4);
        result.items = items;
        return result;
    }
}
