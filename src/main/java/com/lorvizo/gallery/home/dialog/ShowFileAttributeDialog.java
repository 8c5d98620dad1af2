/*
 * Bottom sheet with the details of one item: a thumbnail, a summary line, its size and a list of
 * attribute rows drawn by FileAttributeAdapter. Folders get a file count and two rows, path and
 * last modified. Media items get a duration for showType 2 or 32 and up to four rows. The flags
 * set on the dimensions row tell the adapter whether to read the file as an image or a video.
 */
package com.lorvizo.gallery.home.dialog;

import adapterbase.BaseFileAdapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.media.bean.ImageBean;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog;
import com.lorvizo.gallery.databinding.GalleryDialogFileAttrBinding;

import app.gallery.ops.FileDisplayUtils;

import app.animation.GalleryUtils;

import app.helper.FileUtils;

import app.media2.TypeItem;

import java.util.ArrayList;
import java.util.List;

import dialog.listeners.FileAttributeLayoutListener;

import locale.LocaleHelper;

import res.ResourceUtils;

import ui.listener.DebouncedClickListener;

import util.PinyinHelper;

public class ShowFileAttributeDialog extends BaseBottomSheetDialog<GalleryDialogFileAttrBinding> {
  public static final int UNSET = 0;

  public ImageBean fileItem;
  public boolean hasFileInfo;
  /**
   * Row labels in display order; the rows built below are matched against them by value.
   */
  public final int[] attributeLabelIds = {
          R.string.file_path,
          R.string.dimensions,
          R.string.last_modified,
          R.string.change_time
  };
  public List<TypeItem> attributes;

  public ShowFileAttributeDialog(Context context) {
    super(context, R.style.BottomSheetDialog);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    if (null == fileItem) {
      return;
    }
    // True for folders; decides which attribute rows are built.
    hasFileInfo = fileItem.directoryBean != null;
    GalleryUtils.bindThumbnail(binding.attrCover, true, binding.coverContainer, binding.coverDefault, fileItem, false);
    // The break strategy call is guarded, so a failure is only logged and the dialog still shows.
    try {
      binding.attrName.setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    binding.attrName.getViewTreeObserver().addOnGlobalLayoutListener(new FileAttributeLayoutListener(this));
    String desc1 = "";
    String desc2 = "";
    // 0 means the size label loses its left margin.
    int type = 1;
    // An item with neither bean keeps type 1 and both descriptions empty.
    if (fileItem.directoryBean != null) {
      type = 1;
      desc1 = ResourceUtils.getFormattedString(R.string.text_folder_file_count, fileItem.directoryBean.count);
      desc2 = FileDisplayUtils.formatFileSizeWithSpace(fileItem.directoryBean.size, false);
    } else if (fileItem.imageBean != null) {
      if (fileItem.showType == 2 || fileItem.showType == 32) {
        // createdTime is treated as milliseconds: for example 45 s gives 00:45, 125 s gives 02:05,
        // and 3725 s gives 01:02:05 (3725 / 3600 = 1, 125 / 60 = 2, 5 left).
        long totalSeconds = fileItem.imageBean.createdTime / 1000;
        // Zero or negative times show 00:00.
        if (totalSeconds <= 0) {
          desc1 = "00:00";
        } else if (totalSeconds < 60) {
          desc1 = String.format(LocaleHelper.getSavedLocale(), "00:%02d", totalSeconds % 60);
        } else if (totalSeconds < 3600) {
          desc1 = String.format(LocaleHelper.getSavedLocale(), "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
        } else {
          desc1 = String.format(LocaleHelper.getSavedLocale(), "%02d:%02d:%02d", totalSeconds / 3600, totalSeconds % 3600 / 60, totalSeconds % 60);
        }
        type = 1;
        desc2 = FileDisplayUtils.formatFileSizeWithSpace(fileItem.imageBean.size, false);
      } else {
        // Other media show only the size, with an empty first description.
        type = 0;
        desc2 = FileDisplayUtils.formatFileSizeWithSpace(fileItem.imageBean.size, false);
      }
    }
    if (type == 0) {
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.attrSize.getLayoutParams();
      layoutParams.leftMargin = 0;
      binding.attrSize.setLayoutParams(layoutParams);
    }
    binding.attrDesc1.setText(desc1);
    binding.attrSize.setText(TextUtils.concat(ResourceUtils.getString(R.string.text_album_size), ": "));
    binding.attrDesc2.setText(desc2);
    if (hasFileInfo) {
      attributes = new ArrayList<>(2);

      TypeItem pathItem = new TypeItem(attributeLabelIds[0]);
      // Folder rows show the hidden album path rather than a path of the folder itself.
      pathItem.title = FileUtils.getHiddenAlbumPath();
      TypeItem modifiedItem = new TypeItem(attributeLabelIds[2]);
      modifiedItem.title = FileDisplayUtils.formatDateTime(fileItem.directoryBean.lastModified, true);

      attributes.add(pathItem);
      attributes.add(modifiedItem);
    } else {
      attributes = new ArrayList<>(4);
      // Up to four rows in label order; the dimensions row is skipped for media types other than
      // single-value ones and type 2.
      for (int labelId : attributeLabelIds) {
        TypeItem typeItem = new TypeItem(labelId);
        if (labelId == attributeLabelIds[0]) {
          typeItem.title = FileUtils.getParentPath(fileItem.imageBean.path);
        } else if (labelId == attributeLabelIds[1]) {
          if (GalleryUtils.isSingleValue(fileItem.imageBean.type)) {
            // Flag 1 makes the adapter decode the path as an image, and flag 2 makes it read the
            // path as a video.
            typeItem.flags = 1;
            typeItem.title = fileItem.imageBean.path;
          } else if (fileItem.imageBean.type == 2) {
            typeItem.flags = 2;
            typeItem.title = fileItem.imageBean.path;
          } else {
            continue;
          }
        } else if (labelId == attributeLabelIds[2]) {
          typeItem.title = FileDisplayUtils.formatDateTime(fileItem.imageBean.lastModified, false);
        } else {
          // The last label, change_time, is filled from imageBean.duration.
          typeItem.title = FileDisplayUtils.formatDateTime(fileItem.imageBean.duration, false);
        }
        attributes.add(typeItem);
      }
    }
    binding.attrList.setLayoutManager(new LinearLayoutManager(context));
    BaseFileAdapter<TypeItem> adapter = new FileAttributeAdapter(context);
    adapter.setData(attributes);
    binding.attrList.setAdapter(adapter);

    binding.attrConfirm.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        dismiss();
      }
    });

  }
}
