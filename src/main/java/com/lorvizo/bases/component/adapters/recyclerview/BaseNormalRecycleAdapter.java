/*
 * Base adapter for a list with a single kind of row. The subclass names a layout resource per view
 * type in getItemLayout, ItemViewHolder.create builds the row from it, and bindItem fills it.
 */
package com.lorvizo.bases.component.adapters.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import adapterbase.BaseFileAdapter;
import adapterbase.ItemViewHolder;
import adapterbase.RecyclerHolder;

abstract public class BaseNormalRecycleAdapter<T> extends BaseFileAdapter<T> {

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        // Positions past the list are skipped, but null items are still handed to bindItem.
        if (position >= items.size()) return;
        T item = items.get(position);
        bindItem((ItemViewHolder) holder, item, position);
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ItemViewHolder.create(parent, getItemLayout(viewType));
    }

    abstract public int getItemLayout(int viewType);

    abstract public void bindItem(ItemViewHolder holder, T item, int position);

    protected BaseNormalRecycleAdapter() {
        super(null);
    }
}
