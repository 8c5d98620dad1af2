/*
 * Binds the lock_activity_lock_pwd_new layout into typed references to its ConstraintLayout root
 * and three required children. inflate builds the tree and calls bind. bind fails fast with a
 * NullPointerException that names the first id it cannot find.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.AppCommonTitleBar;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBindings;

public final class LockActivityLockPwdNewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCommonTitleBar back;

  public final FrameLayout container;

  public final ShapeTextView guideIndicate;

  public LockActivityLockPwdNewBinding(ConstraintLayout rootView, AppCommonTitleBar back,
      FrameLayout container, ShapeTextView guideIndicate) {
    this.rootView = rootView;
    this.back = back;
    this.container = container;
    this.guideIndicate = guideIndicate;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockActivityLockPwdNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockActivityLockPwdNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params during inflation, and the root is attached by addView
    // below when asked. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.lock_activity_lock_pwd_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockActivityLockPwdNewBinding bind(View rootView) {
    // On a missing child view, id holds the id of the failed lookup.
    int id;
    // A layout with back and container but no guide_indicate, for example, passes the first two
    // checks and then breaks out with id set to R.id.guide_indicate.
    missingId: {
      id = R.id.back;
      AppCommonTitleBar back = (AppCommonTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guide_indicate;
      ShapeTextView guideIndicate = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (guideIndicate == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast.
      return new LockActivityLockPwdNewBinding((ConstraintLayout) rootView, back, container,
          guideIndicate);
    }
    // getResourceName expands the saved id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
