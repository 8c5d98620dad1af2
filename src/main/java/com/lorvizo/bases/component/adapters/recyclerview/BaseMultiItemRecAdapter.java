/*
 * Base adapter for lists whose items report their own row type. getItemViewType hands out the
 * item's getItemType, except for the base adapter's reserved types, and binding passes the item to
 * the subclass's bindItem with the holder cast to ItemViewHolder.
 */
package com.lorvizo.bases.component.adapters.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import adapterbase.BaseFileAdapter;
import adapterbase.ItemViewHolder;
import adapterbase.MultiItem;
import adapterbase.RecyclerHolder;

abstract public class BaseMultiItemRecAdapter<T extends MultiItem> extends BaseFileAdapter<T> {

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // reserved view types of the base adapter are passed through
        if (type == 268436821 || type == 268436275) return type;
        return items.get(position).getItemType();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        // Positions at or past items.size() get no bind and null items are skipped, so bindItem
        // only receives a non-null item inside the list.
        if (position >= items.size()) return;
        var item = items.get(position);
        if (item == null) return;
        bindItem((ItemViewHolder) holder, item, position);
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        throw null;
    }

    abstract public void bindItem(@NonNull ItemViewHolder holder, T item, int position);

    protected BaseMultiItemRecAdapter() {
        super(null);
    }
}
