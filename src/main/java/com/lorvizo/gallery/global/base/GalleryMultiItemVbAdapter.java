/*
 * Base RecyclerView adapter for ImageBean lists that creates each row from a ViewBinding chosen by
 * view type. Subclasses register binding classes in viewTypeClasses under the view type and
 * implement bindItem. getItemViewType returns each item's itemType as the view type.
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the holder and
 * passes it to bindItem.
 */
package com.lorvizo.gallery.global.base;

import app.detail.GalleryUtils;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import adapterbase.BaseFileAdapter;
import adapterbase.RecyclerHolder;
import adapterbase.BindingViewHolder;

import app.media.bean.ImageBean;

import ui.listener.ItemClickListener;

public abstract class GalleryMultiItemVbAdapter<T extends ImageBean> extends BaseFileAdapter<T> {
    public LayoutInflater inflater;
    /**
     * Subclasses fill this map; a view type with no entry gets a blank View.
     */
    public final SparseArray<Class<? extends ViewBinding>> viewTypeClasses = new SparseArray<>();

    public abstract void bindItem(BindingViewHolder holder, T item, int position);

    public GalleryMultiItemVbAdapter(Context context) {
        this(context, null);
    }

    public GalleryMultiItemVbAdapter(Context context, ItemClickListener<T> clickListener) {
        super(context, clickListener);
        new SparseArray<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Any non-reserved position returns its item's itemType, or -1 past the end of items, so item
     * types must match the keys in viewTypeClasses.
     */
    @Override
    public int getItemViewType(int position) {
        int baseViewType = super.getItemViewType(position);
        // These view types are handled by the base adapter itself
        if (baseViewType != 268436821 && baseViewType != 268436275) {
            if (position >= items.size()) {
                return -1;
            }

            return items.get(position).itemType;
        }

        return baseViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        // Positions past items and null items are left unbound.
        if (position >= items.size()) return;

        ImageBean item = items.get(position);
        if (item == null) return;

        BindingViewHolder bindingHolder = (BindingViewHolder) holder;
        // The cast is unchecked, so items must hold only T.
        bindItem(bindingHolder, (T) item, position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty row reuses emptyView when the base provides one.
        if (viewType == TYPE_EMPTY && emptyView != null) {
            return new BindingViewHolder(emptyView);
        }
        Class<? extends ViewBinding> cls = viewTypeClasses.get(viewType);
        if (cls != null) {
            // A failed inflation falls through to the blank View holder.
            ViewBinding binding = (ViewBinding) GalleryUtils.inflateBinding(cls, inflater, parent, false);
            if (binding != null) {
                BindingViewHolder holder = new BindingViewHolder(binding.getRoot());
                holder.binding = binding;
                holder.viewType = viewType;
                return holder;
            }
        }
        // The blank holder has no binding set, yet bindItem is still called for it when the
        // position holds an item.
        return new BindingViewHolder(new View(context));
    }

}
