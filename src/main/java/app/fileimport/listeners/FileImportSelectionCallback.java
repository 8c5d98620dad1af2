/*
 * Gives the drag-select SelectionManager its view of the activity's adapter items. Rows with
 * itemType 1024 count as locked, items not yet selected count as selectable, and a selected range
 * is written back to the items and redrawn. Lookups by position return false when the adapter is
 * missing or the position has no item.
 */
package app.fileimport.listeners;

import adapterbase.BaseFileAdapter;

import app.media.bean.ImageBean;

import com.lorvizo.gallery.fileimport.SystemFileImportActivity;

import java.util.List;
import java.util.Set;

import dragselect.SelectionManager;

public class FileImportSelectionCallback implements SelectionManager.SelectionCallback {

    public final SystemFileImportActivity activity;

    public FileImportSelectionCallback(SystemFileImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public Set<Integer> getLockedPositions() {
        return null;
    }

    /**
     * 条目类型是否为 1024（占满整行的条目）
     */
    @Override
    public boolean isLocked(int position) {
        if (activity.adapter == null) {
            return false;
        }
        ImageBean item = (ImageBean) activity.adapter.getItemOrNull(position);
        if (item == null) {
            return false;
        }
        return 1024 == item.itemType;
    }

    /**
     * 文件图片是否未被选取
     * @param position item 位置
     * @return true/false(未被选中/已被选中)
     */
    @Override
    public boolean isSelectable(int position) {
        if (activity.adapter == null) {
            return false;
        }
        ImageBean item = (ImageBean) activity.adapter.getItemOrNull(position);
        if (item == null) {
            return false;
        }
        return !item.isSelect;
    }

    @Override
    public void onRangeSelected(int startPosition, int endPosition, boolean isSelect, boolean isRefresh) {
        BaseFileAdapter fileAdapter = activity.adapter;
        // Positions outside 0 to size minus 1 are skipped, so a range that runs past the list end
        // does not reach data.get. Rows with itemType 1024 and rows already in the wanted state
        // are left untouched.
        fileAdapter.ensureData();
        List<?> data = fileAdapter.items;
        ImageBean tempFileInfo;
        for (int i = startPosition; i <= endPosition; ++i) {
            if (i < data.size() && i >= 0) {
                tempFileInfo = (ImageBean) data.get(i);
                if (tempFileInfo.isSelect != isSelect && tempFileInfo.itemType != 1024) {
                    // selectItem runs before isSelect is changed, so it sees the item in its old
                    // state.
                    activity.selectItem(tempFileInfo, false);
                    tempFileInfo.isSelect = isSelect;
                }
            }
        }
        activity.adapter.notifyItemRangeChanged(startPosition, endPosition - startPosition + 1);
    }
}
