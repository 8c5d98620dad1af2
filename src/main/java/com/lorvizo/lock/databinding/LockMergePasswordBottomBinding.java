/*
 * Binds the two text views of a merge-style layout whose children are inflated straight into a
 * parent the caller supplies. inflate attaches the layout's children to that parent and then looks
 * them up through bind. bind either returns a binding or throws, naming the first id it could not
 * find.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LockMergePasswordBottomBinding implements ViewBinding {
  public final View rootView;

  public LockMergePasswordBottomBinding(View rootView, TextView actionChangeType,
      TextView actionReset) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockMergePasswordBottomBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A merge layout has no root of its own, so it can only be inflated into a parent that already
    // exists. A null parent fails at once with a NullPointerException whose message is parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lock_merge_password_bottom, parent);
    // The parent itself serves as the binding's root, so getRoot returns the parent.
    return bind(parent);
  }

  public static LockMergePasswordBottomBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_change_type;
      TextView actionChangeType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionChangeType == null) {
        break missingId;
      }

      id = R.id.action_reset;
      TextView actionReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionReset == null) {
        break missingId;
      }

      return new LockMergePasswordBottomBinding(rootView, actionChangeType, actionReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
