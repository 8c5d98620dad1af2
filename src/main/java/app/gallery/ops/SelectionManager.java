/*
 * Tracks which items of allItems are selected and mirrors the selection in an optional title
 * component (count and all-checked box) and an optional bottom bar. selectItem toggles one item by
 * reading its isSelect flag as the state before the tap, but it does not change that flag, so the
 * caller must. selectAll rewrites every item's flag and rebuilds the selected list. Mode 2 keeps
 * selected items that are not in allItems, so it checks membership instead of comparing sizes.
 */
package app.gallery.ops;

import android.view.View;

import app.media.bean.ImageBean;
import com.lorvizo.gallery.home.component.SelectedTitleViewComponent;

import java.util.ArrayList;
import java.util.List;

public class SelectionManager<Bean extends ImageBean> {
    public List<Bean> selectedItems;
    public List<Bean> allItems;

    public SelectedTitleViewComponent titleComponent;

    public View bottomView;
    public int mode;

    /**
     * The selected list changes only when the title component exists and allItems is set; the
     * bottom bar is updated in every case.
     */
    public void selectItem(Bean item) {
        if (titleComponent != null) {
            boolean isAllSelect = false;
            if (allItems != null) {
                if (this.selectedItems == null) {
                    this.selectedItems = new ArrayList<>();
                }
                // isSelect true means the item was selected before this tap, so it is removed;
                // otherwise it is added once, and the contains check prevents duplicates.
                if (item.isSelect) {
                    this.selectedItems.remove(item);
                } else {
                    if (!selectedItems.contains(item)) {
                        this.selectedItems.add(item);
                    }
                }

                // Outside mode 2 the all-checked state depends only on size. For example, 3 selected
                // out of 3 in allItems turns it on. In mode 2 every item of allItems must be selected.
                isAllSelect = mode == 2 ? this.selectedItems.containsAll(allItems)
                        : this.selectedItems.size() == allItems.size();
            }
            titleComponent.setAllChecked(isAllSelect);

            updateTitleCount();
        }

        int selectedCount = getSelectedCount();
        // With nothing selected the bottom bar turns invisible, not gone, so its layout space is
        // kept.
        setBottomVisible(selectedCount > 0);
    }

    public void setBottomVisible(boolean show) {
        if (bottomView == null) {
            return;
        }
        bottomView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public final void updateTitleCount() {
        if (titleComponent != null) {
            titleComponent.setCount(this.selectedItems == null ? 0 : this.selectedItems.size());
        }
    }

    public int getSelectedCount() {
        return this.selectedItems == null ? 0 : this.selectedItems.size();
    }

    /**
     * Creates the list lazily so callers never get null; the returned list is the live internal
     * one.
     */
    public List<Bean> getSelectedItems() {
        if (this.selectedItems == null) {
            this.selectedItems = new ArrayList<>();
        }
        return this.selectedItems;
    }

    /**
     * Outside mode 2 the old selection is cleared first and then filled with every item or left
     * empty. In mode 2 the list is kept: selecting all adds the missing items of allItems, and
     * deselecting removes only those items. Unlike selectItem, this method does not refresh the
     * title or the bottom bar.
     */
    public void selectAll(boolean selectAll) {
        if(allItems == null) {
            return;
        }
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        } else {
            boolean isWeek = mode == 2;
            if (!isWeek) {
                // 清除已选的已记录的
                selectedItems.clear();
            }
        }

        System.currentTimeMillis();

        // 不论选中还是取消，都需移除旧的标识
        if(allItems != null && allItems.size()> 0) {
            // Every item's flag is set to the new state, both when selecting and when deselecting.
            for (Bean allItem : allItems) {
                allItem.isSelect = selectAll;
            }
        }

        boolean isWeek = mode == 2;
        List<Bean> newList = null;
        if (selectAll || isWeek) {
            // 选中
            if (selectAll) {
                newList = new ArrayList<>(allItems.size());
            }
            for (int i = 0; i < allItems.size(); i++) {
                Bean item = allItems.get(i);
                if (selectAll) {
                    // 全选
                    if (!selectedItems.contains(item)) {
                        // Example in mode 2: with A already selected and allItems A, B and C,
                        // selecting all adds only B and C.
                        newList.add(item);
                    }
                } else if (isWeek) {
                    selectedItems.remove(item);
                }
            }
            // 把全选新标识的项加入已选列表
            if (newList != null && newList.size() > 0) {
                selectedItems.addAll(newList);
            }
        }
    }

}
