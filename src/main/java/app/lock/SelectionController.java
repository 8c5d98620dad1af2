package app.lock;

import android.view.View;
import android.view.ViewStub;

import app.appinfo.PriorityItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 列表全选控制器
 */
public class SelectionController<Bean extends PriorityItem> {

    public View contentView;
    public View checkView;
    public ViewStub stubView;

    public List<Bean> selectedItems;
    public List<Bean> allItems;

    /**
     * 设置内容布局是否显示
     *
     * @param isVisible 是否显示
     */
    public void setContentVisible(boolean isVisible) {

        if (contentView == null) {
            return;
        }
        // INVISIBLE keeps the content's layout space while hidden.
        int visible = isVisible ? View.VISIBLE : View.INVISIBLE;
        contentView.setVisibility(visible);
    }


    /**
     * 全选和清除所有选中
     *
     * @param isSelected 是否全部选中
     */
    public void updateSelection(boolean isSelected) {
        boolean selected = isSelected;
        // selectedItems is rebuilt from allItems: emptied every time, refilled only when selecting
        // all.
        if (allItems != null) {
            if (selectedItems == null) {
                selectedItems = new ArrayList<>();
            } else {
                selectedItems.clear();
            }

            if (allItems != null && allItems.size() > 0) {
                for (PriorityItem item : allItems) {
                    item.selected = selected;
                }
            }

            if (selected) {
                selectedItems.addAll(allItems);
            }

        }

        // The check and content views update even when allItems is null.
        setAllChecked(selected);

        setContentVisible(selected);

    }

    /**
     * Enables the bottom bar's delete action only while something is selected; disabled it is
     * drawn faded.
     */
    public void setDeleteEnabled(boolean enabled) {
        if (contentView == null) {
            return;
        }
        contentView.setEnabled(enabled);
        contentView.setAlpha(enabled ? 1f : 0.5f);
    }

    public final void setAllChecked(boolean selected) {

        if (checkView != null) {
            checkView.setSelected(selected);
        }
    }
}
