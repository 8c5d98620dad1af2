/*
 * Binds each tab from a SelectState item. Its selected flag sets the text view's selected state
 * and colour: white when selected, otherwise the c8d98b1 resource colour. The text is cleared on
 * every bind. Each row's click goes to a TabClickListener built from this adapter, the row
 * position and the state.
 */
package com.lorvizo.gallery.fileimport.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.lorvizo.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;
import com.lorvizo.gallery.databinding.GalleryItemTabBinding;

import gallery.view.TabClickListener;

import java.util.Objects;

import app.media2.SelectState;

import adapterbase.BaseViewHolder;

import res.ResourceUtils;

import veldaren.calculatorvault.photovault.hider.R;

public class TabListAdapter extends BaseViewBindRecycleAdapter {
    @Override
    public Class<? extends androidx.viewbinding.ViewBinding> bindingClass() {
        return GalleryItemTabBinding.class;
    }


    public int selectedTab;


    @Override
    public void bindItem(BaseViewHolder holder, Object data, int position) {
        // The cast and requireNonNull make a null or wrongly typed item throw before any view is
        // changed.
        SelectState selectState = (SelectState) data;
        TextView tabText = ((GalleryItemTabBinding) holder.binding).tabText;
        Objects.requireNonNull(selectState);
        tabText.setText(null);
        ((GalleryItemTabBinding) holder.binding).tabText.setSelected(selectState.selected);
        ((GalleryItemTabBinding) holder.binding).tabText.setTextColor(selectState.selected?Color.WHITE:ResourceUtils.getColor(R.color.c8d98b1));
        ((GalleryItemTabBinding) holder.binding).getRoot().setOnClickListener(new TabClickListener(this, position,selectState));
    }

    /**
     * Protected, so only subclasses or classes in this package can create it; the base adapter
     * receives null.
     */
    protected TabListAdapter() {
        super(null);
    }

}
