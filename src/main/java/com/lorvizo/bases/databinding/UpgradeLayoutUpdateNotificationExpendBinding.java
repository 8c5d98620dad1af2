/*
 * Wraps the upgrade_layout_update_notification_expend layout, whose root is a LinearLayout, in a
 * ViewBinding. The inflate overloads create the view detached, optionally add it to the parent,
 * and finish in bind. bind requires installTv and readyTv under the root and throws with the
 * resource name of the first one not found. Only the root is stored, so the two text views are
 * reached through getRoot.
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

public final class UpgradeLayoutUpdateNotificationExpendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public UpgradeLayoutUpdateNotificationExpendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView installTv, @NonNull TextView readyTv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeLayoutUpdateNotificationExpendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeLayoutUpdateNotificationExpendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without attaching; attaching happens
    // only when the caller asks for it.
    View root = inflater.inflate(R.layout.upgrade_layout_update_notification_expend, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeLayoutUpdateNotificationExpendBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Each failed lookup breaks to the shared error path with id still set to the view just tried:
    // if installTv is found but readyTv is not, the message names readyTv.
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

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new UpgradeLayoutUpdateNotificationExpendBinding((LinearLayout) rootView, installTv,
          readyTv);
    }
    // The numeric id is turned into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
