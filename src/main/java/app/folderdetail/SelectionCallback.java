/*
 * Connects drag selection to the private folder file list. No position is ever locked. An item can
 * start a selection only if it exists and is not yet selected. A selected range is applied to the
 * adapter's items and the activity's selection, then redrawn in one notification.
 */
package app.folderdetail;

import com.lorvizo.gallery.folderdetail.PrivateFolderDetailActivity;

import adapterbase.BaseFileAdapter;

import app.media.bean.ImageBean;

import java.util.List;
import java.util.Set;

import dragselect.SelectionManager;

public class SelectionCallback implements SelectionManager.SelectionCallback {
    public final PrivateFolderDetailActivity activity;

    public SelectionCallback(PrivateFolderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isLocked(int position) {
        return false;
    }

    @Override
    public boolean isSelectable(int position) {
        ImageBean imageBean = (ImageBean) activity.fileAdapter.getItemOrNull(position);
        if (imageBean == null) return false;
        // An out-of-range position gives null and cannot be selected.
        return !imageBean.isSelect;
    }

    @Override
    public void onRangeSelected(int startPosition, int endPosition, boolean selected, boolean b1) {
        BaseFileAdapter adapter = activity.fileAdapter;
        // Ensures the adapter's items are loaded before they are indexed. Positions from start to
        // end must lie inside that list.
        adapter.ensureData();
        List<ImageBean> dataList = adapter.items;
        for (int i = startPosition; i <= endPosition; i++) {
            ImageBean imageBean = dataList.get(i);
            // Only items whose state differs are passed to the activity, so an item already in the
            // target state is not toggled a second time.
            if (imageBean.isSelect != selected) {
                activity.selectOrUnSelectItem(imageBean);
                imageBean.isSelect = selected;
            }
        }
        // The range is inclusive. For example, 2 to 5 notifies 4 items starting at 2.
        activity.fileAdapter.notifyItemRangeChanged(startPosition, endPosition - startPosition + 1);
    }

    @Override
    public Set<Integer> getLockedPositions() {
        return null;
    }
}
