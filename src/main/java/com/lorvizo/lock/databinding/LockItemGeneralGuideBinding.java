/*
 * Wraps the lock_item_general_guide layout, whose root is itself a single TextView, so no child
 * lookups are needed. Both inflate overloads funnel into bind, and callers holding an already
 * inflated view can call bind directly.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.viewbinding.ViewBinding;

public final class LockItemGeneralGuideBinding implements ViewBinding {
  public final TextView rootView;

  public LockItemGeneralGuideBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockItemGeneralGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockItemGeneralGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lock_item_general_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemGeneralGuideBinding bind(View rootView) {
    // A null root fails at once with an exception naming rootView, and a root that is not a
    // TextView fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LockItemGeneralGuideBinding((TextView) rootView);
  }
}
