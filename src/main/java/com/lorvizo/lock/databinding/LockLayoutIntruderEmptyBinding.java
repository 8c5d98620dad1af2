/*
 * Binds the lock_layout_intruder_empty layout, a LinearLayout root that must contain an empty_img
 * image and an empty_text text view. bind checks both ids and then builds the binding, which
 * exposes only the root.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LockLayoutIntruderEmptyBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LockLayoutIntruderEmptyBinding(LinearLayout rootView,
      AppCompatImageView emptyImage, TextView emptyText) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockLayoutIntruderEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockLayoutIntruderEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout parameters and is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lock_layout_intruder_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockLayoutIntruderEmptyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.empty_img;
      AppCompatImageView emptyImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_text;
      // empty_text is cast to the platform TextView, so any TextView subclass with this id is
      // accepted.
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new LockLayoutIntruderEmptyBinding((LinearLayout) rootView, emptyImage, emptyText);
    }
    // If empty_img is missing, empty_text is never looked up and the message names empty_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
