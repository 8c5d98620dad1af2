/*
 * Bottom sheet summarising a multi-item selection: a cover picture from the last item, the number
 * of selected items, the total file count and the total size. The cover is loaded from a path
 * through ErrorHooks.loadImage, set to a placeholder drawable, or, when setDefaultFolderCover
 * stays true, chosen from a fixed icon set keyed by a type code. Counting and sizing then run over
 * every item, independent of the cover.
 */
package com.lorvizo.gallery.home.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.media.bean.ImageBean;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog;
import com.lorvizo.gallery.databinding.GalleryDialogMultiFileAttrBinding;

import app.gallery.ops.FileDisplayUtils;

import app.animation.GalleryUtils;

import app.helper.FileUtils;

import java.io.File;
import java.util.List;

import hooks.ErrorHooks;

import res.ResourceUtils;

import ui.listener.DebouncedClickListener;

import util.PinyinHelper;

public class MultiFileAttributeDialog extends BaseBottomSheetDialog<GalleryDialogMultiFileAttrBinding> {
  public List<ImageBean> fileItems;

  public MultiFileAttributeDialog(Context context) {
    super(context, R.style.BottomSheetDialog);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    if (null == fileItems) {
      return;
    }

    // Needs a non-empty list, since the cover comes from the last item.
    ImageBean lastItem = fileItems.get(fileItems.size() - 1);
    // Media items count one each and folders add their own counts below. E.g. two images, then a
    // folder of 5, then an image gives 3 + 5 = 8.
    boolean hasMediaType = lastItem.imageBean != null;
    int fileCount = 0;
    // The cover view may be absent from the binding; then cover handling is skipped and only the
    // texts are filled.
    if (null != binding.attrCover) {
      // Starts as the item's showType; the folder branches below may replace it before the icon
      // lookup.
      int type = lastItem.showType;
      // Stays true when no thumbnail is loaded and a type icon is shown instead.
      boolean setDefaultFolderCover = true;
      // A non-empty mimeType is loaded directly as the image source; otherwise the folder and
      // media beans decide the cover.
      if (TextUtils.isEmpty(lastItem.mimeType)) {
        if (null != lastItem.directoryBean) {
          String folderPath = lastItem.directoryBean.path;
          if (TextUtils.isEmpty(folderPath)) {
            setDefaultFolderCover = true;
          } else if (!new File(lastItem.directoryBean.path).exists()) {
            // A folder whose path is missing on disk gets the error drawable without a load
            // attempt.
            setDefaultFolderCover = false;
            binding.attrCover.setImageDrawable(GalleryUtils.createDefaultErrorDrawable());
          } else if (null == lastItem.directoryBean.originalPath) {
            // Folders with no original path, or with a special original type, load their thumbnail
            // from path.
            setDefaultFolderCover = false;
            ErrorHooks.loadImage(binding.attrCover, GalleryUtils.createDefaultErrorDrawable(), lastItem.directoryBean.path);
          } else if (GalleryUtils.isSpecialFileType(lastItem.directoryBean.originalPath)) {
            setDefaultFolderCover = false;
            ErrorHooks.loadImage(binding.attrCover, GalleryUtils.createDefaultErrorDrawable(), lastItem.directoryBean.path);
          } else if (PinyinHelper.isDocumentFile(lastItem.directoryBean.originalPath)) {
            // Document and audio originals keep the icon route, with a type derived from the
            // original path or 32 for audio. A folder matching none of these checks also keeps the
            // icon route with its showType.
            setDefaultFolderCover = true;
            type = FileUtils.getFileType(lastItem.directoryBean.originalPath, 64);
          } else if (PinyinHelper.isAudioFile(lastItem.directoryBean.originalPath)) {
            setDefaultFolderCover = true;
            type = 32;
          }
        } else if (lastItem.imageBean != null) {
          // Hidden media of a single-value type or type 2 load from path with a matching
          // placeholder, and other hidden types fall through to the icon. Visible media only get a
          // placeholder for their type, with no load.
          if (lastItem.hidden) {
            if (GalleryUtils.isSingleValue(lastItem.imageBean.type)) {
              setDefaultFolderCover = false;
              ErrorHooks.loadImage(binding.attrCover, GalleryUtils.createErrorPlaceholder(1), lastItem.imageBean.path);
            } else if (lastItem.imageBean.type == 2) {
              setDefaultFolderCover = false;
              ErrorHooks.loadImage(binding.attrCover, GalleryUtils.createErrorPlaceholder(2), lastItem.imageBean.path);
            }
          } else {
            setDefaultFolderCover = false;
            binding.attrCover.setImageDrawable(GalleryUtils.createErrorPlaceholder(lastItem.imageBean.type));
          }
        }
      } else {
        setDefaultFolderCover = false;
        ErrorHooks.loadImage(binding.attrCover, GalleryUtils.createDefaultErrorDrawable(), lastItem.mimeType);
      }
      if (setDefaultFolderCover) {
        int drawableId;
        // Codes map to icons as the drawable names show; 32 and 1026 share the audio icon, and any
        // other code gets the generic folder icon.
        switch (type) {
          case 65:
            drawableId = R.drawable.gallery_ic_filedetails_txt;
            break;
          case 69:
            drawableId = R.drawable.gallery_ic_filedetails_word;
            break;
          case 66:
            drawableId = R.drawable.gallery_ic_filedetails_pdf;
            break;
          case 67:
            drawableId = R.drawable.gallery_ic_filedetails_ppt;
            break;
          case 68:
            drawableId = R.drawable.gallery_ic_filedetails_xls;
            break;
          case 32:
          case 1026:
            drawableId = R.drawable.gallery_ic_filedetails_audio;
            break;
          default:
            drawableId = R.drawable.gallery_ic_default_other_folder;
        }
        binding.attrCover.setImageResource(drawableId);
      }
      binding.attrCover.setVisibility(View.VISIBLE);
    }

    // Shows how many items are selected, not how many files they contain.
    binding.attrName.setText(String.format(ResourceUtils.getString(R.string.text_selected_size), fileItems.size()));
    long fileSize = 0;
    // Folders add their file count and size; media items add one to the count and their size.
    // Items with neither bean add nothing.
    for (ImageBean item : fileItems) {
      if (null != item.directoryBean) {
        fileCount += item.directoryBean.count;
        fileSize += item.directoryBean.size;
      } else if (null != item.imageBean) {
        fileCount++;
        fileSize += item.imageBean.size;
      }
    }

    binding.attrDesc1.setText(ResourceUtils.getFormattedString(R.string.text_folder_file_count, fileCount));
    binding.attrSize.setText(TextUtils.concat(ResourceUtils.getString(R.string.text_album_size), ": "));
    binding.attrDesc2.setText(FileDisplayUtils.formatFileSizeWithSpace(fileSize, false));
    binding.attrConfirm.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        dismiss();
      }
    });
  }
}
