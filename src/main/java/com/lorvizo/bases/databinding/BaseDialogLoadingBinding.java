/*
 * Wraps the plain loading dialog layout, whose only bound view is its FrameLayout root, so bind
 * does no child lookups and just checks and casts the view it is given.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class BaseDialogLoadingBinding implements ViewBinding {
  public final FrameLayout rootView;

  public BaseDialogLoadingBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static BaseDialogLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseDialogLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(veldaren.calculatorvault.photovault.hider.R.layout.base_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseDialogLoadingBinding bind(View rootView) {

    // An explicit null check stands in for the missing-view path, since there is no child ID to
    // report; a non-FrameLayout root still fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BaseDialogLoadingBinding((FrameLayout) rootView);
  }
}
