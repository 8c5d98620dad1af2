/*
 * Wraps a layout whose root is a single ShapeTextView, exposed both as rootView and as titleView.
 * bind does no id lookup; it null-checks and casts the root.
 */
package com.lorvizo.business.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

public final class DebugItemSettingTitleBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView titleView;

  public DebugItemSettingTitleBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugItemSettingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugItemSettingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when requested, which then requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.debug_item_setting_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugItemSettingTitleBinding bind(@NonNull View rootView) {
    // The annotation is not enforced, so null is caught here with a NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the title itself; after bind both fields point to the same ShapeTextView,
    // and any other root type throws ClassCastException.
    ShapeTextView shapeTextView = (ShapeTextView) rootView;

    return new DebugItemSettingTitleBinding((ShapeTextView) rootView, shapeTextView);
  }
}
