/*
 * Binds the lock_item_multi_lock_category layout, a FrameLayout root with two ShapeTextView
 * children, app_category and app_check. bind looks up both under the root and builds the binding
 * only when both exist. Otherwise it throws a NullPointerException that names the missing id.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LockItemMultiLockCategoryBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ShapeTextView categoryText;

  public final ShapeTextView checkText;

  public LockItemMultiLockCategoryBinding(FrameLayout rootView,
      ShapeTextView categoryText, ShapeTextView checkText) {
    this.rootView = rootView;
    this.categoryText = categoryText;
    this.checkText = checkText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockItemMultiLockCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockItemMultiLockCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation, optional attachment and binding happen in that order. Because bind runs after
    // addView, a bind failure leaves the root already added to parent.
    View root = inflater.inflate(R.layout.lock_item_multi_lock_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemMultiLockCategoryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.app_category;
      ShapeTextView categoryText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.app_check;
      ShapeTextView checkText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed, so a missing child is
      // reported before a wrong root type is.
      return new LockItemMultiLockCategoryBinding((FrameLayout) rootView, categoryText, checkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
