/*
 * Multi-item binding adapter that gives every non-reserved row its own view type, equal to its
 * position, so onCreateViewHolder can look up the item by viewType. Binding casts the holder to
 * BindingViewHolder and skips out-of-range positions and null items.
 */
package com.lorvizo.bases.component.adapters.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import adapterbase.BaseFileAdapter;
import adapterbase.BindingViewHolder;
import adapterbase.MultiItem;
import adapterbase.RecyclerHolder;

abstract public class NewBaseMultiItemVbRecAdapter<T extends MultiItem> extends BaseFileAdapter<T> {


    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // reserved view types of the base adapter are passed through
        if (type == 268436821 || type == 268436275) return type;
        // Because each position is its own view type, RecyclerView reuses a holder only for the
        // same position; for example, rows 3 and 4 never share one.
        return position;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        if (position >= items.size()) return;
        var item = items.get(position);
        if (item == null) return;
        bindItem((BindingViewHolder) holder, item, position);
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        items.get(viewType).getItemType();
        throw null;
    }

    abstract public void bindItem(@NonNull BindingViewHolder holder, T item, int position);

    protected NewBaseMultiItemVbRecAdapter() {
        super(null);
    }
}
