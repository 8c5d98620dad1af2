/*
 * Binds the setting_item_uninstall_feedback layout: a ShapeFrameLayout root with an image child
 * and a ShapeTextView child, each found by id in bind. inflate creates the view tree and passes it
 * to bind. A binding is returned only when both children exist; otherwise a NullPointerException
 * names the first missing one.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeFrameLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SettingItemUninstallFeedbackBinding implements ViewBinding {
  public final ShapeFrameLayout rootView;

  public final AppCompatImageView itemSelected;

  public final ShapeTextView itemTitle;

  public SettingItemUninstallFeedbackBinding(ShapeFrameLayout rootView,
      AppCompatImageView itemSelected, ShapeTextView itemTitle) {
    this.rootView = rootView;
    this.itemSelected = itemSelected;
    this.itemTitle = itemTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SettingItemUninstallFeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingItemUninstallFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. Attachment, if asked for, is done by addView below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.setting_item_uninstall_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingItemUninstallFeedbackBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The selected image is checked before the title, so when both are absent the message names
    // uninstall_fd_item_selected.
    missingId: {
      id = R.id.uninstall_fd_item_selected;
      AppCompatImageView itemSelected = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemSelected == null) {
        break missingId;
      }

      id = R.id.uninstall_fd_item_title;
      ShapeTextView itemTitle = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root cast to ShapeFrameLayout happens last, so a root of another type throws
      // ClassCastException only after both children were found.
      return new SettingItemUninstallFeedbackBinding((ShapeFrameLayout) rootView, itemSelected,
          itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of whichever id was being tried at the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
