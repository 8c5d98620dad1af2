/*
 * Binds one attribute row per TypeItem: kind is the label and flags decide how the value is shown.
 * Flag 1 reads image dimensions from the file path held in title, flag 2 reads video dimensions
 * through MediaMetadataRetriever, and any other flag shows title as plain text.
 */
package com.lorvizo.gallery.home.dialog;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.widget.TextView;

import adapterbase.BaseViewHolder;

import com.lorvizo.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;
import com.lorvizo.gallery.databinding.GalleryItemFiltAttrBinding;

import app.media2.TypeItem;

import app.common.StringUtils;

public class FileAttributeAdapter extends BaseViewBindRecycleAdapter {
  @Override
  public Class<? extends androidx.viewbinding.ViewBinding> bindingClass() {
    return GalleryItemFiltAttrBinding.class;
  }

  public FileAttributeAdapter(Context context) {
    super(context);
  }

  @Override
  public void bindItem(BaseViewHolder holder, Object item, int position) {
    TypeItem attributeItem = (TypeItem) item;
    ((GalleryItemFiltAttrBinding) holder.binding).attrTitle.setText(attributeItem.kind);
    switch (attributeItem.flags) {
      case 1:
        // A null title clears the value text and returns.
        if (null == attributeItem.title) {
          ((GalleryItemFiltAttrBinding) holder.binding).attrValue.setText(null);
          return;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapFactory.decodeFile(attributeItem.title, options);
        // A failed decode leaves outWidth and outHeight at -1, so Math.max turns them into 0 for
        // the row.
        int width = Math.max(options.outWidth, 0);
        int height = Math.max(options.outHeight, 0);
        setSizeText(((GalleryItemFiltAttrBinding) holder.binding).attrValue, width, height);
        break;
      case 2:
        if (null == attributeItem.title) {
          ((GalleryItemFiltAttrBinding) holder.binding).attrValue.setText(null);
          return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
          retriever.setDataSource(attributeItem.title);
          String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
          String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
          // Missing metadata becomes "0" so the row still shows both sides.
          widthStr = TextUtils.isEmpty(widthStr) ? "0" : widthStr;
          heightStr = TextUtils.isEmpty(heightStr) ? "0" : heightStr;
          setSizeText(((GalleryItemFiltAttrBinding) holder.binding).attrValue, widthStr, heightStr);
        } catch (Exception ex) {
          // Any failure opening or reading the source shows 0 for both sides.
          setSizeText(((GalleryItemFiltAttrBinding) holder.binding).attrValue, "0", "0");
        } finally {
          // The retriever is released on every path, and errors from release are ignored.
          try {
            retriever.release();
          } catch (Exception ignored) {
          }
        }
        break;
      default:
        ((GalleryItemFiltAttrBinding) holder.binding).attrValue.setText(attributeItem.title);
        break;
    }
  }

  /**
   * Width and height may be ints or strings; they are passed to joinObjects with " * " between
   * them, for example 1920 and 1080.
   */
  public final void setSizeText(TextView valueView, Object width, Object height) {
    valueView.setText(StringUtils.joinObjects(width, " * ", height));
  }
}
