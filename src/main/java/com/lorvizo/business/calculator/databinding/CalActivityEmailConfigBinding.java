/*
 * View binding for a layout whose root is a single Space with no child views to look up: inflate
 * builds the view and bind wraps it.
 */
package com.lorvizo.business.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.viewbinding.ViewBinding;

public final class CalActivityEmailConfigBinding implements ViewBinding {
  @NonNull
  public final Space rootView;

  public CalActivityEmailConfigBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalActivityEmailConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalActivityEmailConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so the root can take layout params from it, and it never
    // attaches the root. Attaching is left to addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cal_activity_email_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalActivityEmailConfigBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a Space.
    return new CalActivityEmailConfigBinding((Space) rootView);
  }
}
