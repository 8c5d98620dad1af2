/*
 * Binds upgrade_layout_update_b_item, a layout whose root is itself an AppCompatTextView, so no
 * child lookup is needed. inflate creates the view detached, optionally adds it to the parent,
 * then calls bind, which casts the view and wraps it.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import veldaren.calculatorvault.photovault.hider.R;

public final class UpgradeLayoutUpdateBItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public UpgradeLayoutUpdateBItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvNew) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeLayoutUpdateBItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeLayoutUpdateBItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; it is attached below only if
    // attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.upgrade_layout_update_b_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeLayoutUpdateBItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tv_new is the root view itself, so this cast and the one below throw ClassCastException if
    // the view is not an AppCompatTextView.
    AppCompatTextView tvNew = (AppCompatTextView) rootView;

    return new UpgradeLayoutUpdateBItemBinding((AppCompatTextView) rootView, tvNew);
  }
}
