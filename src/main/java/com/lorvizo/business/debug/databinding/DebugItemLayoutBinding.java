/*
 * Binds one list row from debug_item_layout: a LinearLayout holding a plain TextView for the
 * description and a ShapeTextView for the name. inflate builds the row and passes it to bind. bind
 * finds setting_describe and then setting_name, and throws naming the first one it cannot find.
 */
package com.lorvizo.business.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DebugItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView settingDescribe;

  @NonNull
  public final ShapeTextView settingName;

  public DebugItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView settingDescribe,
      @NonNull ShapeTextView settingName) {
    this.rootView = rootView;
    this.settingDescribe = settingDescribe;
    this.settingName = settingName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the row gets layout params from it but is not added unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.debug_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break from this labelled block skips the constructor call and falls through to the throw.
    missingId: {
      id = R.id.setting_describe;
      // Looked up before the name, so if both ids are missing the exception names
      // setting_describe.
      TextView settingDescribe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingDescribe == null) {
        break missingId;
      }

      id = R.id.setting_name;
      // The cast requires the layout to use ShapeTextView for this id; a plain TextView here would
      // throw ClassCastException.
      ShapeTextView settingName = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingName == null) {
        break missingId;
      }

      // Only reached with both children found; the root must be a LinearLayout for this cast to
      // succeed.
      return new DebugItemLayoutBinding((LinearLayout) rootView, settingDescribe, settingName);
    }
    // The resource name replaces the bare integer id so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
