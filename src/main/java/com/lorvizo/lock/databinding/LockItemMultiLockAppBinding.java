/*
 * Binds the lock_item_multi_lock_app layout, a ConstraintLayout root with a category text, an app
 * icon and a selection image. The inflate overloads delegate to bind, which resolves app_category,
 * app_icon and app_selected in that order. It throws on the first of these it cannot find.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LockItemMultiLockAppBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeTextView categoryText;

  public final ShapeableImageView icon;

  public final AppCompatImageView selectedIcon;

  public LockItemMultiLockAppBinding(ConstraintLayout rootView,
      ShapeTextView categoryText, ShapeableImageView icon,
      AppCompatImageView selectedIcon) {
    this.rootView = rootView;
    this.categoryText = categoryText;
    this.icon = icon;
    this.selectedIcon = selectedIcon;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockItemMultiLockAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root gets matching layout parameters. The view is
   * attached by addView when attachToParent is true, which then needs a non-null parent.
   */
  public static LockItemMultiLockAppBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lock_item_multi_lock_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemMultiLockAppBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.app_category;
      ShapeTextView categoryText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      // app_icon is also an id in the lock app layout. Lookups are scoped to this rootView, so the
      // two layouts do not interfere.
      id = R.id.app_icon;
      ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.app_selected;
      AppCompatImageView selectedIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      return new LockItemMultiLockAppBinding((ConstraintLayout) rootView, categoryText, icon,
          selectedIcon);
    }
    // The failed id is turned into its full resource name. For example, a missing app_selected
    // gives a message ending in :id/app_selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
