/*
 * Binds the setting_item_version layout: a FrameLayout root with one TextView child, id version,
 * held in the version field. inflate creates the tree and hands it to bind, which throws a
 * NullPointerException naming the version id when that child is missing.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SettingItemVersionBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Any view class that extends TextView passes the cast in bind.
   */
  public final TextView version;

  public SettingItemVersionBinding(FrameLayout rootView, TextView version) {
    this.rootView = rootView;
    this.version = version;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SettingItemVersionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingItemVersionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true, addView below attaches the
    // view and needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_item_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingItemVersionBinding bind(View rootView) {
    // Leaves the block with the id of the missing child view.
    int id;
    missingId: {
      id = R.id.version;
      TextView version = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child lookup succeeds.
      return new SettingItemVersionBinding((FrameLayout) rootView, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
