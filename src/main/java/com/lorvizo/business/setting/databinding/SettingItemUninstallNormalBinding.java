/*
 * Binds the setting_item_uninstall_normal layout: a ShapeConstraintLayout root with two
 * ShapeTextView children and one image child, all found by id. inflate inflates the layout and
 * ends in bind. bind returns a binding only when all three children exist and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SettingItemUninstallNormalBinding implements ViewBinding {
  public final ShapeConstraintLayout rootView;

  public final ShapeTextView unContent;

  /**
   * bind casts the view found under un_order_icon to AppCompatImageView, so the layout must
   * declare a view of that type there.
   */
  public final AppCompatImageView unOrderIcon;

  public final ShapeTextView unTitle;

  public SettingItemUninstallNormalBinding(ShapeConstraintLayout rootView,
      ShapeTextView unContent, AppCompatImageView unOrderIcon, ShapeTextView unTitle) {
    this.rootView = rootView;
    this.unContent = unContent;
    this.unOrderIcon = unOrderIcon;
    this.unTitle = unTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SettingItemUninstallNormalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingItemUninstallNormalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; the addView below attaches it on request and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.setting_item_uninstall_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingItemUninstallNormalBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks run in the order un_content, un_order_icon, un_title, and id always holds the id
    // being tried. If only un_title is missing, the break leaves id at R.id.un_title and the
    // message names it.
    missingId: {
      id = R.id.un_content;
      ShapeTextView unContent = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (unContent == null) {
        break missingId;
      }

      id = R.id.un_order_icon;
      AppCompatImageView unOrderIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (unOrderIcon == null) {
        break missingId;
      }

      id = R.id.un_title;
      ShapeTextView unTitle = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (unTitle == null) {
        break missingId;
      }

      // The root is cast only after the three lookups succeed; a root of another type throws
      // ClassCastException here.
      return new SettingItemUninstallNormalBinding((ShapeConstraintLayout) rootView, unContent,
          unOrderIcon, unTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
