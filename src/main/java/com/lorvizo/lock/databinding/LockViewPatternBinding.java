/*
 * Binds the pattern lock layout, a FrameLayout holding a PatternViewComponent. Either inflate
 * overload builds the view tree and passes its root to bind. bind requires the patter_lock_view id
 * and exposes that view as patternLockView.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.talvelor.gesture.core.component.PatternViewComponent;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LockViewPatternBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Stored under the name patternLockView although its id is patter_lock_view; look it up by that
   * id when editing the layout.
   */
  public final PatternViewComponent patternLockView;

  public LockViewPatternBinding(FrameLayout rootView,
      PatternViewComponent patternLockView) {
    this.rootView = rootView;
    this.patternLockView = patternLockView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockViewPatternBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockViewPatternBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. The view joins the parent through addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.lock_view_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockViewPatternBinding bind(View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.patter_lock_view;
      PatternViewComponent patternLockView = (PatternViewComponent) ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      // A root other than a FrameLayout throws ClassCastException here, after the pattern view has
      // already been found.
      return new LockViewPatternBinding((FrameLayout) rootView, patternLockView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
