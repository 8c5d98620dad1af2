/*
 * Wraps the lock_item_setting_title layout, whose root is a single ShapeTextView, and exposes that
 * one view both as rootView and as titleText.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

public final class LockItemSettingTitleBinding implements ViewBinding {
  public final ShapeTextView rootView;

  public final ShapeTextView titleText;

  public LockItemSettingTitleBinding(ShapeTextView rootView,
      ShapeTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockItemSettingTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockItemSettingTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lock_item_setting_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemSettingTitleBinding bind(View rootView) {
    // There are no child lookups, so a null root is rejected directly rather than through a
    // missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // titleText is the root itself, cast to ShapeTextView, so a root of any other type throws
    // ClassCastException here.
    ShapeTextView titleText = (ShapeTextView) rootView;

    return new LockItemSettingTitleBinding((ShapeTextView) rootView, titleText);
  }
}
