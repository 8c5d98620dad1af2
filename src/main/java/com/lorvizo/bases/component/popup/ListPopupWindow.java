/*
 * Popup listing ListItem rows in a RecyclerView; rows are built once during create from items and
 * iconMode, and a row click dismisses the popup before passing the item and position to
 * itemClickListener.
 */
package com.lorvizo.bases.component.popup;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvizo.bases.databinding.BasePopupwindowListBinding;

import popup.ListItem;

import java.util.List;

import ui.listener.ItemClickListener;

public class ListPopupWindow extends BasePopup implements ItemClickListener {
    @Override
    public Class bindingClass() {
        return BasePopupwindowListBinding.class;
    }

    public int iconMode;
    public ItemClickListener<ListItem> itemClickListener;
    public List<ListItem> items;

    @Override
    public void initViews() {

    }

    @Override
    public void bindContent(View contentView, BasePopup deletegate) {
        ListPopupWindow self = (ListPopupWindow) deletegate;
        ((BasePopupwindowListBinding) binding).containerView.setMaxWidth(0);
        ((BasePopupwindowListBinding) binding).containerView.setMinWidth(0);
        // items and iconMode must be set before create, since this runs inside it; with null or
        // empty items the list gets no adapter.
        if (items != null && items.size() > 0) {
            ((BasePopupwindowListBinding) binding).listView.setLayoutManager(new LinearLayoutManager(context));
            // The adapter receives this popup as its ItemClickListener.
            ListPopupWindowAdapter adapter = new ListPopupWindowAdapter(context, this);
            adapter.setData(items);
            adapter.iconMode = iconMode;
            ((BasePopupwindowListBinding) binding).listView.setAdapter(adapter);
        }
    }

    @Override
    public void updatePosition(int width, int height, View anchorView, int dropDownGravityY, int dropDownGravityX, int offsetX, int offsetY) {
        super.updatePosition(width, height, anchorView, dropDownGravityY, dropDownGravityX, offsetX, offsetY);
        // Besides moving and resizing the window, the list view is given the new width.
        ViewGroup.LayoutParams layoutParams = ((BasePopupwindowListBinding) binding).listView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = width;
        }
        ((BasePopupwindowListBinding) binding).listView.setLayoutParams(layoutParams);
    }

    @Override
    public void onItemClick(Object item, int currentPosition) {
        ListItem listItem = (ListItem) item;
        // Dismissing first means the popup is closed before the listener runs.
        dismiss();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(listItem, currentPosition);
        }
    }
}
