/*
 * Base adapter for multi-type lists whose rows are view bindings. Each item's getItemType picks
 * the view type, layoutClasses maps that type to a ViewBinding class, and onCreateViewHolder
 * inflates that class through GalleryUtils.inflateBinding. bindItem then receives the resulting
 * BindingViewHolder. Subclasses must fill layoutClasses before rows are created.
 */
package com.lorvizo.bases.component.adapters.recyclerview;

import app.detail.GalleryUtils;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import adapterbase.BaseFileAdapter;
import adapterbase.BindingViewHolder;
import adapterbase.MultiItem;
import adapterbase.RecyclerHolder;

import androidx.viewbinding.ViewBinding;

import ui.listener.ItemClickListener;

abstract public class BaseMultiItemVbRecAdapter<T extends MultiItem> extends BaseFileAdapter<T> {
    /**
     * Keyed by item type; a type with no entry makes get return null in onCreateViewHolder.
     */
    public final SparseArray<Class<? extends ViewBinding>> layoutClasses = new SparseArray<>();
    public LayoutInflater inflater;

    public BaseMultiItemVbRecAdapter(Context context, ItemClickListener<T> longListener) {
        super(context, longListener);
        // allocated and not kept
        new SparseArray<>();
        // Created once here from the constructor's context and reused for every row inflation.
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // reserved view types of the base adapter are passed through
        if (type == 268436821 || type == 268436275) return type;
        return items.get(position).getItemType();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        if (position >= items.size()) return;
        var item = items.get(position);
        if (item == null) return;
        // The cast holds because onCreateViewHolder here only ever builds BindingViewHolder
        // instances.
        bindItem((BindingViewHolder) holder, item, position);
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The empty-list row has no binding class: it shows the view given to setEmptyView.
        if (viewType == TYPE_EMPTY && emptyView != null) {
            return new BindingViewHolder(emptyView);
        }
        // For example, if layoutClasses maps type 2 to a binding class, a row whose item reports
        // type 2 is inflated from that class.
        Class<? extends ViewBinding> viewBindingClass = layoutClasses.get(viewType);
        ViewBinding binding = (ViewBinding) GalleryUtils.inflateBinding(viewBindingClass, inflater, parent, false);
        BindingViewHolder holder;
        // When inflation yields no binding, the row gets an empty View and the holder's binding
        // and viewType are not assigned here, so bindItem must cope with a holder that lacks a
        // binding.
        if (binding != null) {
            holder = new BindingViewHolder(binding.getRoot());
            holder.binding = binding;
            holder.viewType = viewType;
        } else {
            holder = new BindingViewHolder(new View(context));
        }
        return holder;
    }

    abstract public void bindItem(@NonNull BindingViewHolder holder, T item, int position);
}
