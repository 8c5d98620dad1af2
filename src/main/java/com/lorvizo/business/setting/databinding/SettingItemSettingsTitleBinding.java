/*
 * Binds the setting_item_settings_title layout, whose root is itself a ShapeTextView. No child
 * lookup is needed, so bind never reports a missing view, and the rootView and title fields hold
 * the same object.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class SettingItemSettingsTitleBinding implements ViewBinding {
  public final ShapeTextView rootView;

  public final ShapeTextView title;

  public SettingItemSettingsTitleBinding(ShapeTextView rootView, ShapeTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SettingItemSettingsTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingItemSettingsTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_item_settings_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingItemSettingsTitleBinding bind(View rootView) {
    // A null view fails here with a NullPointerException whose message is "rootView". A non-null
    // view that is not a ShapeTextView fails the cast on the next line with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    ShapeTextView title = (ShapeTextView) rootView;

    return new SettingItemSettingsTitleBinding((ShapeTextView) rootView, title);
  }
}
