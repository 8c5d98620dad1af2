/*
 * Binds each FileTypeIcon item into its row binding, setting a gradient derived from the item's
 * flags, an icon resource and a type label.
 */
package com.lorvizo.gallery.home.adapter;

import android.content.Context;

import adapterbase.BaseViewHolder;

import com.lorvizo.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;
import com.lorvizo.gallery.databinding.GalleryItemSelectFileTypeBinding;

import app.animation.GalleryUtils;

import app.media2.FileTypeIcon;

import ui.listener.ItemClickListener;

public class SelectFileTypeAdapter extends BaseViewBindRecycleAdapter {
    @Override
    public Class<? extends androidx.viewbinding.ViewBinding> bindingClass() {
        return GalleryItemSelectFileTypeBinding.class;
    }


    public SelectFileTypeAdapter(Context context, ItemClickListener listener) {
        super(context, listener);
    }


    @Override
    public void bindItem(BaseViewHolder holder, Object item, int pos) {
        // Both casts throw ClassCastException unless the holder's binding has the class returned
        // by bindingClass and every item is a FileTypeIcon.
        GalleryItemSelectFileTypeBinding viewBind = (GalleryItemSelectFileTypeBinding) holder.binding;
        FileTypeIcon bean = (FileTypeIcon) item;
        viewBind.importIconContainer.setGradientColors(GalleryUtils.getGradientColors(bean.flags));
        viewBind.importItemIcon.setImageResource(bean.iconRes);
        viewBind.importItemType.setText(bean.typeId);
    }
}
