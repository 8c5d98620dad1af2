/*
 * Wraps the upgrade_layout_update_notification_one_line layout, whose root is a LinearLayout, in a
 * ViewBinding. Both inflate overloads inflate detached, attach to parent only when asked, and end
 * in bind. bind checks for arrowTv, installIv and readyTv in that order and throws with the
 * resource name of the first one missing. A binding is built only when all three exist, yet only
 * the root is stored, so callers reach the children through getRoot.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import veldaren.calculatorvault.photovault.hider.R;

public final class UpgradeLayoutUpdateNotificationOneLineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public UpgradeLayoutUpdateNotificationOneLineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arrowTv, @NonNull ImageView installIv, @NonNull TextView readyTv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeLayoutUpdateNotificationOneLineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeLayoutUpdateNotificationOneLineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the attach choice with the caller, while parent still
    // shapes the view's layout params.
    View root = inflater.inflate(R.layout.upgrade_layout_update_notification_one_line, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeLayoutUpdateNotificationOneLineBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Each break leaves id at the id just tried: if arrowTv and installIv are found but readyTv is
    // not, the exception names readyTv. With several views missing, the earliest in the order is
    // reported.
    missingId: {
      id = R.id.arrowTv;
      TextView arrowTv = ViewBindings.findChildViewById(rootView, id);
      if (arrowTv == null) {
        break missingId;
      }

      id = R.id.installIv;
      // installIv is looked up as an ImageView, unlike the two TextView lookups around it.
      ImageView installIv = ViewBindings.findChildViewById(rootView, id);
      if (installIv == null) {
        break missingId;
      }

      id = R.id.readyTv;
      TextView readyTv = ViewBindings.findChildViewById(rootView, id);
      if (readyTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new UpgradeLayoutUpdateNotificationOneLineBinding((LinearLayout) rootView, arrowTv,
          installIv, readyTv);
    }
    // getResourceName gives the readable name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
