/*
 * Wraps the FrameLayout root of debug_setting_item_two after checking that it holds two text
 * views, item_text and item_text2. inflate builds the layout and hands it to bind. bind checks
 * both ids in order and throws naming the first one missing; the binding keeps rootView as its
 * only field.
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

public final class DebugSettingItemTwoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DebugSettingItemTwoBinding(@NonNull FrameLayout rootView, @NonNull TextView itemText,
      @NonNull TextView itemText2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugSettingItemTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugSettingItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching happens during inflation; attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.debug_setting_item_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugSettingItemTwoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id tracks the current lookup so a break carries the missing view's id to the throw.
    missingId: {
      // Checked first, so if both ids are absent the message names item_text, not item_text2.
      id = R.id.item_text;
      TextView itemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.item_text2;
      TextView itemText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemText2 == null) {
        break missingId;
      }

      // Both views were found by this point; the root has to be a FrameLayout for the cast.
      return new DebugSettingItemTwoBinding((FrameLayout) rootView, itemText, itemText2);
    }
    // The resource name is used so the message identifies which of the two text views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
