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

    public List<Bean> items;
    public List<Bean> selectedItems;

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
        // items is rebuilt from selectedItems: emptied every time, refilled only when selecting
        // all.
        if (selectedItems != null) {
            if (items == null) {
                items = new ArrayList<>();
            } else {
                items.clear();
            }

            if (selectedItems != null && selectedItems.size() > 0) {
                for (PriorityItem item : selectedItems) {
                    item.selected = selected;
                }
            }

            if (selected) {
                items.addAll(selectedItems);
            }

        }

        // The check and content views update even when selectedItems is null.
        setCheckSelected(selected);

        setContentVisible(selected);

    }

    public final void setCheckSelected(boolean selected) {

        if (checkView != null) {
            checkView.setSelected(selected);
        }
    }
}
