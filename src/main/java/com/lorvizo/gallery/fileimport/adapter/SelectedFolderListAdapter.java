/*
 * Binds each row of a folder list from the directoryBean of an ImageBean, setting an icon, a line
 * with the item count and a folder name. The icon depends on the folder's originalPath: a special
 * file type loads a thumbnail from path, video and audio paths get default icons, and a missing
 * originalPath gets the type-0 default icon. Rows whose ImageBean has no directoryBean are not
 * bound at all, so their views keep what an earlier bind set.
 */
package com.lorvizo.gallery.fileimport.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;
import com.lorvizo.gallery.databinding.GalleryItemFolderDetailLinearBinding;

import util.PinyinHelper;

import ui.listener.ItemClickListener;

import app.media.bean.ImageBean;

import res.ResourceUtils;

import app.animation.GalleryUtils;

import adapterbase.BaseViewHolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class SelectedFolderListAdapter extends BaseViewBindRecycleAdapter {
    @Override
    public Class<? extends androidx.viewbinding.ViewBinding> bindingClass() {
        return GalleryItemFolderDetailLinearBinding.class;
    }


    public SelectedFolderListAdapter(Context context, ItemClickListener itemClickListener) {
        super(context, itemClickListener);
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object data, int position) {
        // The cast assumes every item is an ImageBean; any other type throws ClassCastException.
        ImageBean imageBean = (ImageBean) data;
        if (imageBean.directoryBean != null) {
            if (imageBean.directoryBean.originalPath != null) {
                // Zero means no default icon is set below. The special-file branch keeps 0 because
                // it shows a loaded thumbnail instead.
                int itemType = 0;
                if (GalleryUtils.isSpecialFileType(imageBean.directoryBean.originalPath)) {
                    ImageView iconView = ((GalleryItemFolderDetailLinearBinding) holder.binding).systemFileIcon;
                    String path = imageBean.directoryBean.path;
                    if (iconView != null && path != null) {
                        // Glide loads directoryBean.path rather than originalPath, caches it on
                        // disk and skips the memory cache.
                        com.bumptech.glide.Glide.with(iconView.getContext()).load(path).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(iconView);
                    }

                } else if (PinyinHelper.isVideoFile(imageBean.directoryBean.originalPath)) {
                    // 64 and 32 are codes passed to getDefaultIconRes for the video and audio
                    // branches.
                    itemType = 64;

                } else if (PinyinHelper.isAudioFile(imageBean.directoryBean.originalPath)) {
                    itemType = 32;
                }
                // Only the video and audio branches reach this call. A path that matches none of
                // the three checks leaves the icon view as it was.
                if (itemType != 0) {
                    ((GalleryItemFolderDetailLinearBinding) holder.binding).systemFileIcon
                            .setImageResource(GalleryUtils.getDefaultIconRes(itemType));
                }
            } else {
                ((GalleryItemFolderDetailLinearBinding) holder.binding).systemFileIcon
                        .setImageResource(GalleryUtils.getDefaultIconRes(0));
            }
            ((GalleryItemFolderDetailLinearBinding) holder.binding)
                    .systemFileDesc.setText(ResourceUtils.getString(R.string.item_count_desc, imageBean.directoryBean.count));
            // An empty or null folderName falls back to directoryBean.getParentName().
            if (!TextUtils.isEmpty(imageBean.directoryBean.folderName)) {
                ((GalleryItemFolderDetailLinearBinding) holder.binding)
                        .systemFileName.setText(imageBean.directoryBean.folderName);
            } else {
                ((GalleryItemFolderDetailLinearBinding) holder.binding)
                        .systemFileName.setText(imageBean.directoryBean.getParentName());
            }

        }
    }
}
