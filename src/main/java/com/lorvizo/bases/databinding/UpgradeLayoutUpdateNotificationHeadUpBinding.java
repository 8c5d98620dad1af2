/*
 * Wraps the upgrade_layout_update_notification_head_up layout, whose root is a LinearLayout, in a
 * ViewBinding. inflate builds the view detached, adds it to parent only on request, and passes it
 * to bind. bind checks installTv and then readyTv under the root, and throws naming the first one
 * that cannot be found. Only the root is stored, so callers reach the two text views through
 * getRoot.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import veldaren.calculatorvault.photovault.hider.R;

public final class UpgradeLayoutUpdateNotificationHeadUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public UpgradeLayoutUpdateNotificationHeadUpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView installTv, @NonNull TextView readyTv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeLayoutUpdateNotificationHeadUpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeLayoutUpdateNotificationHeadUpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater does not attach the view, but a non-null parent still provides its
    // layout params.
    View root = inflater.inflate(R.layout.upgrade_layout_update_notification_head_up, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeLayoutUpdateNotificationHeadUpBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id is updated before every lookup, so after a break it names the view that was not found;
    // installTv is checked before readyTv, so it is reported if both are missing.
    missingId: {
      id = R.id.installTv;
      TextView installTv = ViewBindings.findChildViewById(rootView, id);
      if (installTv == null) {
        break missingId;
      }

      id = R.id.readyTv;
      TextView readyTv = ViewBindings.findChildViewById(rootView, id);
      if (readyTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new UpgradeLayoutUpdateNotificationHeadUpBinding((LinearLayout) rootView, installTv,
          readyTv);
    }
    // Resolves the id of the failed lookup to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
