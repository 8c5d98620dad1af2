/*
 * Binds the empty-content placeholder, a LinearLayout holding an icon and a tip text. The inflate
 * overloads create the layout and hand its root to bind. bind requires both no_content_icon and
 * no_content_tip and throws, naming the first one it cannot find.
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

public final class LockViewEmptyContentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LockViewEmptyContentBinding(LinearLayout rootView,
      AppCompatImageView noContentIcon, TextView noContentTip) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockViewEmptyContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockViewEmptyContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params. The view is
    // added only when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.lock_view_empty_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockViewEmptyContentBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.no_content_icon;
      AppCompatImageView noContentIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (noContentIcon == null) {
        break missingId;
      }

      // Checked after the icon, so when both views are absent the message names no_content_icon.
      id = R.id.no_content_tip;
      TextView noContentTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noContentTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type throws ClassCastException after
      // both lookups succeed.
      return new LockViewEmptyContentBinding((LinearLayout) rootView, noContentIcon, noContentTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
