/*
 * Wraps the custom_upgrade_item_rcv_update layout, whose root is a LinearLayout, in a ViewBinding.
 * Both inflate overloads create the view without attaching it, optionally add it to the parent,
 * and hand it to bind. bind confirms that iv_index and tv_new exist under the root before building
 * the binding, and otherwise throws naming the first absent id. Only the root is kept as a field,
 * so callers reach the children through getRoot.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import veldaren.calculatorvault.photovault.hider.R;

public final class CustomUpgradeItemRcvUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CustomUpgradeItemRcvUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIndex, @NonNull AppCompatTextView tvNew) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomUpgradeItemRcvUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomUpgradeItemRcvUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while the parent still supplies
    // layout params for it; attaching is then done below only when asked.
    View root = inflater.inflate(R.layout.custom_upgrade_item_rcv_update, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the one-argument inflate passes null together with false, so
      // it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomUpgradeItemRcvUpdateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // The labelled block sends every failed lookup to one shared error path, and id always holds
    // the last id tried, so the message names the missing view: if iv_index is found but tv_new is
    // not, id is R.id.tv_new at the break.
    missingId: {
      id = R.id.iv_index;
      AppCompatImageView ivIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivIndex == null) {
        break missingId;
      }

      id = R.id.tv_new;
      AppCompatTextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new CustomUpgradeItemRcvUpdateBinding((LinearLayout) rootView, ivIndex, tvNew);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
