/*
 * Binds the setting_item_uninstall_button layout: a ShapeConstraintLayout root holding four
 * ShapeTextView children found by id. inflate always finishes with bind, and bind can also be
 * called on a view inflated elsewhere from the same layout. All four lookups must succeed; the
 * first that returns null stops the checks, and a NullPointerException names its id.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SettingItemUninstallButtonBinding implements ViewBinding {
  /**
   * This is the root of the layout and is returned by getRoot. bind casts the given view to
   * ShapeConstraintLayout only after all four children are found.
   */
  public final ShapeConstraintLayout rootView;

  public final ShapeTextView ubButton;

  public final ShapeTextView ubContent;

  public final ShapeTextView ubNotice;

  public final ShapeTextView ubTitle;

  public SettingItemUninstallButtonBinding(ShapeConstraintLayout rootView, ShapeTextView ubButton,
      ShapeTextView ubContent, ShapeTextView ubNotice, ShapeTextView ubTitle) {
    this.rootView = rootView;
    this.ubButton = ubButton;
    this.ubContent = ubContent;
    this.ubNotice = ubNotice;
    this.ubTitle = ubTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SettingItemUninstallButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingItemUninstallButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The view is attached below when asked, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_item_uninstall_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingItemUninstallButtonBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run ub_button, ub_content, ub_notice, ub_title, and id tracks the current one. If
    // ub_content is absent, the break leaves id at R.id.ub_content and the two later ids are never
    // searched.
    missingId: {
      id = R.id.ub_button;
      ShapeTextView ubButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (ubButton == null) {
        break missingId;
      }

      id = R.id.ub_content;
      ShapeTextView ubContent = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (ubContent == null) {
        break missingId;
      }

      id = R.id.ub_notice;
      ShapeTextView ubNotice = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (ubNotice == null) {
        break missingId;
      }

      id = R.id.ub_title;
      ShapeTextView ubTitle = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (ubTitle == null) {
        break missingId;
      }

      return new SettingItemUninstallButtonBinding((ShapeConstraintLayout) rootView, ubButton,
          ubContent, ubNotice, ubTitle);
    }
    // getResourceName gives the readable name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
