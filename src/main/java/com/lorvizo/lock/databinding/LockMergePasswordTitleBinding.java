/*
 * Binds the error tip and guide tip views of a merge-style layout inflated directly into a parent,
 * the same way the bottom-bar binding works. inflate adds the children to the parent, then bind
 * checks both ids and throws, naming whichever id is absent.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LockMergePasswordTitleBinding implements ViewBinding {
  public final View rootView;

  public LockMergePasswordTitleBinding(View rootView, TextView errorTip,
      AppCompatTextView guideTip) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockMergePasswordTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Required because a merge layout can only be inflated into an existing parent. A null parent
    // throws a NullPointerException with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lock_merge_password_title, parent);
    return bind(parent);
  }

  public static LockMergePasswordTitleBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.error_tip;
      TextView errorTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTip == null) {
        break missingId;
      }

      id = R.id.guide_tip;
      // guide_tip must be an AppCompatTextView, or the cast throws ClassCastException. error_tip
      // accepts any TextView.
      AppCompatTextView guideTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (guideTip == null) {
        break missingId;
      }

      return new LockMergePasswordTitleBinding(rootView, errorTip, guideTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
