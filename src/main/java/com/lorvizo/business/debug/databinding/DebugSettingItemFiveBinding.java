/*
 * Checks that the debug_setting_item_five layout, a FrameLayout root, contains three text views,
 * then wraps the root. inflate creates the tree and hands it to bind. The resulting binding keeps
 * only rootView as a field.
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

public final class DebugSettingItemFiveBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DebugSettingItemFiveBinding(@NonNull FrameLayout rootView, @NonNull TextView itemText,
      @NonNull TextView itemText2, @NonNull TextView itemText3) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugSettingItemFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugSettingItemFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created unattached, then added to parent only on request; that needs a non-null parent.
    View root = inflater.inflate(R.layout.debug_setting_item_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugSettingItemFiveBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // All three text views must be present for bind to succeed; the first one missing ends the
    // block and is named in the exception.
    missingId: {
      // Order is item_text, item_text2, item_text3; with the second and third both missing, the
      // message names item_text2.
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

      id = R.id.item_text3;
      TextView itemText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemText3 == null) {
        break missingId;
      }

      // Here all three lookups returned non-null views; the cast requires a FrameLayout root.
      return new DebugSettingItemFiveBinding((FrameLayout) rootView, itemText, itemText2,
          itemText3);
    }
    // Turns the numeric id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
