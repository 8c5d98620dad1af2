/*
 * Binds the setting_item_uninstall_title layout, whose FrameLayout root must contain a
 * ShapeTextView with id ut_title. The binding exposes the root through rootView and getRoot. bind
 * still looks the title up and throws a NullPointerException naming ut_title when it is absent.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SettingItemUninstallTitleBinding implements ViewBinding {
  public final FrameLayout rootView;

  public SettingItemUninstallTitleBinding(FrameLayout rootView, ShapeTextView utTitle) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SettingItemUninstallTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingItemUninstallTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; attachment is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.setting_item_uninstall_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingItemUninstallTitleBinding bind(View rootView) {
    // Leaves the block with the id of the missing child view.
    int id;
    // With a single lookup, a break always leaves id at R.id.ut_title.
    missingId: {
      id = R.id.ut_title;
      ShapeTextView utTitle = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (utTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after ut_title is found, so a root of another type fails
      // here with ClassCastException.
      return new SettingItemUninstallTitleBinding((FrameLayout) rootView, utTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
