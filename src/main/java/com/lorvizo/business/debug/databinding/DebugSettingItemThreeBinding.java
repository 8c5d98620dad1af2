/*
 * Binds debug_setting_item_three, a FrameLayout root that must contain an item_text TextView.
 * inflate hands the new tree to bind, which performs the one lookup and returns a binding holding
 * only rootView.
 */
package com.lorvizo.business.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DebugSettingItemThreeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DebugSettingItemThreeBinding(@NonNull FrameLayout rootView, @NonNull TextView itemText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugSettingItemThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugSettingItemThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params but is not attached to; the flag below decides, and true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.debug_setting_item_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugSettingItemThreeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The label lets a failed lookup jump straight to the throw without creating a binding.
    missingId: {
      id = R.id.item_text;
      TextView itemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // Only reached after item_text was found; the root is cast to FrameLayout.
      return new DebugSettingItemThreeBinding((FrameLayout) rootView, itemText);
    }
    // Because item_text is the only lookup, the message always names it when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
