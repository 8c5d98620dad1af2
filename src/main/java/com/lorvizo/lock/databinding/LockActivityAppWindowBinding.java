/*
 * Wraps the FrameLayout root of lock_activity_app_window behind the ViewBinding interface. inflate
 * builds the view tree and bind wraps a root that already exists.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import veldaren.calculatorvault.photovault.hider.R;

public final class LockActivityAppWindowBinding implements ViewBinding {
  public final FrameLayout rootView;

  public LockActivityAppWindowBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockActivityAppWindowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockActivityAppWindowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching happens by hand
    // below, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.lock_activity_app_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockActivityAppWindowBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails this cast with a ClassCastException.
    return new LockActivityAppWindowBinding((FrameLayout) rootView);
  }
}
