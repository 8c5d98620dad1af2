/*
 * RecyclerView adapter for popup ListItem rows: each row shows a label and an icon whose resource,
 * text color, rotation and capitalization depend on the item's fields and its selected flag. Each
 * row's root view gets a popup.ItemClickListener built from this adapter, the item and its
 * position.
 */
package com.lorvizo.bases.component.popup;

import android.content.Context;

import com.lorvizo.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;
import com.lorvizo.bases.databinding.BasePopupwindowItemBinding;

import adapterbase.BaseViewHolder;

import popup.ListItem;

import java.util.List;

import ui.listener.ItemClickListener;

public class ListPopupWindowAdapter extends BaseViewBindRecycleAdapter<ListItem, BasePopupwindowItemBinding> {
    public final ItemClickListener<ListItem> itemClickListener;
    /**
     * Index of the last selected item from the latest setData; keeps its old value, 0 at first,
     * when none is.
     */
    public int selectedPosition;//选中位置标记

    public int iconMode = 0;

    public ListPopupWindowAdapter(Context context, ItemClickListener itemClickListener) {
        super(context);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void setData(List data) {
        super.setData(data);
        for (int i = 0; i < data.size(); i++) {
            ListItem item = (ListItem) data.get(i);
            if (item.selected) {
                selectedPosition = i;
            }
        }
    }

    @Override
    public void bindItem(BaseViewHolder<BasePopupwindowItemBinding> holder, ListItem item, int position) {
        ListItem listItem = (ListItem) item;
        // A non-zero iconRes goes to setText as a string resource id, otherwise the label is
        // shown.
        if (listItem.iconRes != 0) {
            ((BasePopupwindowItemBinding) holder.binding).name.setText(listItem.iconRes);
        } else {
            ((BasePopupwindowItemBinding) holder.binding).name.setText(listItem.label);
        }

        // Mode 1: a selected item with non-zero position shows that resource, else a non-zero
        // extra does, else the icon is left unchanged; other modes always use extra.
        if (1 == iconMode) {
            if (listItem.selected && (listItem.position != 0)) {
                ((BasePopupwindowItemBinding) holder.binding).icon.setImageResource(listItem.position);
            } else if (listItem.extra != 0) {
                ((BasePopupwindowItemBinding) holder.binding).icon.setImageResource(listItem.extra);
            }
        } else {
            ((BasePopupwindowItemBinding) holder.binding).icon.setImageResource(listItem.extra);
        }
        // Selected items use color left when non-zero; otherwise a non-zero top is used, else the
        // color is left unchanged.
        if (listItem.selected && listItem.left != 0) {
            ((BasePopupwindowItemBinding) holder.binding).name.setTextColor(listItem.left);
        } else if (listItem.top != 0) {
            ((BasePopupwindowItemBinding) holder.binding).name.setTextColor(listItem.top);
        }
        if (listItem.selected && !listItem.visible) {
            // 倒置icon;
            ((BasePopupwindowItemBinding) holder.binding).icon.setRotation(180);
        }
        //是否使用全部字母大写显示
        ((BasePopupwindowItemBinding) holder.binding).name.setAllCaps(listItem.checked);
        ((BasePopupwindowItemBinding) holder.binding).rootView.setOnClickListener(new popup.ItemClickListener(this, listItem, position));
    }
}
