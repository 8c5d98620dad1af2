package loader;

import android.util.SparseArray;

import java.util.List;

import app.media.bean.ImageBean;

/**
 * One load of the import screens' media list, posted to their resultLiveData. Type 2 is a list
 * update: items for the single-list screen, or sections (one list per tab) for the tabbed one.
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
     * A list update carrying items as they are, e.g. the cached list.
     */
    public static LoadResult of(List<ImageBean> items) {
        LoadResult result = new LoadResult(2);
        result.items = items;
        return result;
    }
}
