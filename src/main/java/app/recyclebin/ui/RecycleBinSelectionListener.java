/*
 * Drag-selection callback for the recycle-bin grid: it marks adapter items in a range, keeps the
 * view model's selectedItems in step and refreshes the affected rows. No position is ever locked.
 */
package app.recyclebin.ui;

import app.media.bean.ImageBean;
import adapterbase.BaseFileAdapter;

import com.lorvizo.gallery.recycle.RecycleBinActivity;
import com.lorvizo.gallery.recycle.vm.RecycleBinViewModel;

import java.util.List;
import java.util.Set;

import crash.CrashReporter;
import dragselect.SelectionManager;

/**
 * Handles range selection changes in the recycle-bin grid.
 */
public class RecycleBinSelectionListener implements SelectionManager.SelectionCallback {

    public final RecycleBinActivity activity;

    public RecycleBinSelectionListener(RecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isSelectable(int position) {
        ImageBean imageBean = activity.adapter.getItem(position);
        // Only an existing item that is not yet selected counts as selectable.
        return imageBean != null && !imageBean.isSelect;
    }

    @Override
    public void onRangeSelected(int startPosition, int endPosition, boolean value, boolean shouldSync) {
        try {
            BaseFileAdapter<ImageBean> adapter = activity.adapter;
            adapter.ensureItems();
            List<ImageBean> items = adapter.items;
            // The range is inclusive; items of type 1024 and items already in the target state are
            // skipped, so an item is added or removed only when its state actually changes.
            for (int i = startPosition; i <= endPosition; i++) {
                ImageBean item = items.get(i);
                if (item.itemType == 1024 || item.isSelect == value) continue;
                item.isSelect = value;
                if (item.isSelect) {
                    ((RecycleBinViewModel) activity.mViewModel).selectedItems.add(item);
                } else {
                    ((RecycleBinViewModel) activity.mViewModel).selectedItems.remove(item);
                }
            }
            activity.updateSelectionUi();
            // Example: a range from 3 to 5 notifies 3 rows starting at position 3.
            activity.adapter.notifyItemRangeChanged(startPosition, endPosition - startPosition + 1);
        } catch (Exception e) {
            // An index outside items throws and lands here; items changed before it stay changed,
            // but the UI is not refreshed.
            CrashReporter.getInstance().recordException(e);
        }
    }

    @Override
    public Set<Integer> getLockedPositions() {
        return null;
    }

    @Override
    public boolean isLocked(int position) {
        return false;
    }
}
