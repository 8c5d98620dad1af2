/*
 * Binds the recycle-bin list for a RecyclerView, drawing one of three row kinds (a tip header, an
 * empty-state row or one row per deleted medium) according to the item type that
 * RecycleBinViewModel stamps on each ImageBean. The constructor maps those type codes to
 * view-binding classes, and onCreateViewHolder attaches the long-press and select listeners once
 * per item holder. bindItem then fills a row on every bind. An item row shows a select marker
 * while selectMode is on, a thumbnail or a coloured cover chosen by medium type and by whether the
 * file still exists, and the name, days left and size.
 */
package com.lorvizo.gallery.recycle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import adapterbase.BindingViewHolder;

import veldaren.calculatorvault.photovault.hider.R;

import com.bumptech.glide.RequestBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorvizo.gallery.databinding.GalleryEmptyRecycleBinBinding;
import com.lorvizo.gallery.databinding.GalleryItemRecycleBinBinding;
import com.lorvizo.gallery.databinding.GalleryItemRecyclerHeaderBinding;
import com.lorvizo.gallery.global.base.GalleryMultiItemVbAdapter;

import app.animation.GalleryUtils;
import app.helper.FileUtils;
import app.gallery.ops.FileDisplayUtils;
import app.common.StringUtils;
import app.media.bean.ImageBean;
import app.media.bean.MediumBean;

import gallery.click.GalleryClickListener;

import recyclebin.LongClickListener;
import recyclebin.ThumbnailListener;

import res.ResourceUtils;

import com.bumptech.glide.signature.ObjectKey;

import ui.listener.ItemClickListener;

@SuppressLint("NotifyDataSetChanged")
public class RecycleBinAdapter extends GalleryMultiItemVbAdapter<ImageBean> {

    /**
     * Read on every bind of an item row, so a change shows only once rows are bound again.
     */
    public boolean selectMode;
    public RecycleBinListener listener;

    public RecycleBinAdapter(Context context, ItemClickListener<ImageBean> listener) {
        super(context, listener);
        // These codes must match the itemType values set in RecycleBinViewModel: 1024 is the
        // header, 1023 the empty state and 1025 a deleted item.
        viewTypeClasses.put(1024, GalleryItemRecyclerHeaderBinding.class);
        viewTypeClasses.put(1023, GalleryEmptyRecycleBinBinding.class);
        viewTypeClasses.put(1025, GalleryItemRecycleBinBinding.class);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder index = super.onCreateViewHolder(parent, viewType);
        // Listeners are attached when the holder is created rather than in bindItem, so a reused
        // holder keeps one listener of each kind instead of gaining one per bind.
        if (viewType == 1025) {
            GalleryItemRecycleBinBinding itemRecycleBinding = index.getBinding(GalleryItemRecycleBinBinding.class);
            // A holder without the item binding is returned with no listeners attached.
            if (itemRecycleBinding == null) {
                return index;
            }
            itemRecycleBinding.getRoot().setOnLongClickListener(new LongClickListener(this));
            itemRecycleBinding.ivSelect.setOnClickListener(new GalleryClickListener(this, 1));
        }
        return index;
    }

    @Override
    public void bindItem(BindingViewHolder holder, ImageBean model, int position) {
        int viewType = getItemViewType(position);
        if (1024 == viewType) {
            GalleryItemRecyclerHeaderBinding itemRecyclerHeaderBinding = holder.getBinding(GalleryItemRecyclerHeaderBinding.class);
            if (itemRecyclerHeaderBinding == null) {
                return;
            }
            // The string resource is converted to Spanned so that any markup in it renders in the
            // tip.
            itemRecyclerHeaderBinding.tvTip.setText(StringUtils.toSpanned(ResourceUtils.getString(2131755373)));
        } else if (1025 == viewType) {
            // Returns early, leaving the views as they are, when no medium is attached to the
            // bean.
            if (model.imageBean == null) {
                return;
            }
            GalleryItemRecycleBinBinding itemRecylerBinding = holder.getBinding(GalleryItemRecycleBinBinding.class);
            if (itemRecylerBinding == null) {
                return;
            }
            MediumBean sourceImage = model.imageBean;
            ShapeableImageView imageView = itemRecylerBinding.ivType;
            if (selectMode) {
                itemRecylerBinding.ivSelect.setVisibility(View.VISIBLE);
                // checked records the state drawn on the previous bind: on the first bind of a
                // selected item checked is false, so setSelected(true) runs and checked becomes
                // true; a later bind of the same still-selected item then takes selectInstantly.
                if (model.isSelect && model.checked) {
                    itemRecylerBinding.ivSelect.selectInstantly();
                } else {
                    itemRecylerBinding.ivSelect.setSelected(model.isSelect);
                }
                model.checked = model.isSelect;
            } else {
                itemRecylerBinding.ivSelect.setVisibility(View.GONE);
            }
            itemRecylerBinding.ivVideoPlay.setVisibility(View.GONE);
            // Types 1 and 2 get a real thumbnail or an error drawable, and every other type gets a
            // cover or error drawable keyed by showType.
            if (sourceImage.type == 1 || sourceImage.type == 2) {
                itemRecylerBinding.ivCoverContainer.setVisibility(View.INVISIBLE);
                // hidden is set by the view model to whether the file exists on disk. The Glide
                // signature appends lastModified to the path, so a file rewritten at the same path
                // misses the cache and is decoded again.
                if (model.hidden && !TextUtils.isEmpty(sourceImage.path)) {
                    ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(imageView).load(sourceImage.path).signature(new ObjectKey(sourceImage.path + sourceImage.lastModified)))
                            .error(GalleryUtils.createListErrorDrawable(model.imageBean.type, true))).listener(new ThumbnailListener(this, sourceImage, itemRecylerBinding)).into(imageView);
                } else {
                    imageView.setImageDrawable(GalleryUtils.createListErrorDrawable(model.imageBean.type, true));
                }
                imageView.setVisibility(View.VISIBLE);
            } else {
                // A medium whose file exists gets the gradient cover with a default icon for its
                // showType, with the image view hidden behind it.
                if (model.hidden) {
                    imageView.setVisibility(View.INVISIBLE);
                    itemRecylerBinding.ivCoverContainer.setVisibility(View.VISIBLE);
                    itemRecylerBinding.ivCoverDefault.setImageResource(GalleryUtils.getDefaultIconRes(model.showType));
                    itemRecylerBinding.ivCoverContainer.setGradientColors(GalleryUtils.getGradientColors(model.showType));
                } else {
                    itemRecylerBinding.ivCoverContainer.setVisibility(View.INVISIBLE);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageDrawable(GalleryUtils.createListErrorDrawable(model.showType, true));
                }
            }
            // The displayed name is derived from the mimeType field, not from the path.
            itemRecylerBinding.tvName.setText(FileUtils.getFileName(sourceImage.mimeType));
            // Days remaining of the 30-day retention before the file is deleted for good
            int days = 30 - Math.max((int) ((System.currentTimeMillis() - sourceImage.deleteTS) / 86400000L), 0);
            // Elapsed whole days are truncated and floored at 0. A file deleted 3.5 days ago
            // counts 3 days, giving 27; a deleteTS in the future counts 0, giving 30. A count
            // above 1 uses one format string, and 1 or below uses another that is lowercased.
            itemRecylerBinding.tvTime.setText(days > 1 ? ResourceUtils.getFormatString(2131755938, String.valueOf(days)) : ResourceUtils.getFormatString(2131755152, String.valueOf(days)).toLowerCase());
            itemRecylerBinding.tvSize.setText(FileDisplayUtils.formatFileSize(sourceImage.size));
            // Holders are reused for other positions, so the position tag on the select view is
            // rewritten on every bind.
            itemRecylerBinding.ivSelect.setTag(R.id.item_position, position);
        }
    }

    public interface RecycleBinListener {
    }
}
