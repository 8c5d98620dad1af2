/*
 * Shows a mixed list of launcher-icon choices in a RecyclerView, where view type 1001 rows are
 * section titles and rows of any other type are icon tiles. The constructor maps each view type to
 * its binding class in layoutClasses, the base adapter inflates rows from that map, and bindItem
 * fills each row by treating the item as a LauncherAlias. getData and resetSelection both call
 * ensureItems first, so the item list exists before the screen reads or changes it.
 */
package com.lorvizo.business.setting.camouflage.adapter;

import android.content.Context;

import app.hider.LauncherAlias;

import adapterbase.BindingViewHolder;
import adapterbase.MultiItem;
import java.util.List;

import com.bumptech.glide.Glide;
import com.lorvizo.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter;
import com.lorvizo.business.setting.databinding.SettingItemCamouflageIconBinding;
import com.lorvizo.business.setting.databinding.SettingItemCamouflageTitleBinding;

import app.recents.DensityUtils;

import ui.listener.ItemClickListener;

public class CamouflageRvAdapter extends BaseMultiItemVbRecAdapter {

    public CamouflageRvAdapter(Context mContext, ItemClickListener itemClickListener) {
        super(mContext,itemClickListener);

        // These keys must match the holder.viewType test in bindItem; 1001 gets the title binding
        // and 1002 the icon tile.
        layoutClasses.put(1001, SettingItemCamouflageTitleBinding.class);
        layoutClasses.put(1002, SettingItemCamouflageIconBinding.class);

    }

    @Override
    public void bindItem(BindingViewHolder holder, MultiItem item, int position) {
        // Every row, title rows included, is cast to LauncherAlias, so any other MultiItem in the
        // list throws ClassCastException here.
        LauncherAlias data = (LauncherAlias) item;

        if (holder.viewType==1001){
            SettingItemCamouflageTitleBinding binding = holder.getBinding(SettingItemCamouflageTitleBinding.class);
            if (binding!=null){
                // Title rows reuse getIconResId as the string resource for the heading text.
                binding.titleText.setText(data.getIconResId());
            }
        }else {
            SettingItemCamouflageIconBinding binding = holder.getBinding(SettingItemCamouflageIconBinding.class);
            if (binding!=null){
                // The 1 dp outline is drawn only on the default alias while it is not the enabled
                // one; the else branch resets the width to 0 because a recycled holder keeps the
                // previous row's stroke.
                if (data.isDefaultAlias()&&!data.enabled){
                    binding.iconImage.setStrokeWidth(DensityUtils.dpToPx(1f));
                }else {
                    binding.iconImage.setStrokeWidth(0f);
                }
                // data.kind is the image source Glide loads into the tile.
                Glide.with(binding.iconImage).load(data.kind).into(binding.iconImage);

                // 0 and 4 are View.VISIBLE and View.INVISIBLE; INVISIBLE keeps the view's space,
                // so tiles keep the same size whether or not the label or enabled frame shows.
                binding.defaultText.setVisibility(data.isDefaultAlias()?0:4);
                binding.strokeLayout.setVisibility(data.enabled? 0 :4);

            }
        }
    }



    /** Makes sure the row list exists before the screen changes the selection. */
    public void resetSelection() {
        ensureItems();
    }

    /** The rows, which are all launcher aliases. */
    @SuppressWarnings("unchecked")
    public List<LauncherAlias> getData() {
        ensureItems();
        // The unchecked cast holds only because bindItem already requires every item to be a
        // LauncherAlias.
        return (List<LauncherAlias>) items;
    }
}
