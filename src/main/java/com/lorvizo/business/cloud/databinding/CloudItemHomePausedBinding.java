/*
 * Binds the cloud_item_home_paused layout, whose FrameLayout root holds an item icon and a title,
 * and exposes both as fields. inflate creates the root and delegates to bind, which requires both
 * views and otherwise throws an exception naming the missing ID.
 */
package com.lorvizo.business.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import veldaren.calculatorvault.photovault.hider.R;

public final class CloudItemHomePausedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView jaldaVioItemIcon;

  @NonNull
  public final AppCompatTextView jaldaVioTitle;

  public CloudItemHomePausedBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView jaldaVioItemIcon, @NonNull AppCompatTextView jaldaVioTitle) {
    this.rootView = rootView;
    this.jaldaVioItemIcon = jaldaVioItemIcon;
    this.jaldaVioTitle = jaldaVioTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudItemHomePausedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudItemHomePausedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the root take its layout params from parent;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.cloud_item_home_paused, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudItemHomePausedBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it on the missing view. With no
    // cloud_home_title present, the icon check passes, the second check breaks, and the message
    // names cloud_home_title.
    missingId: {
      id = R.id.cloud_home_item_icon;
      AppCompatImageView jaldaVioItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (jaldaVioItemIcon == null) {
        break missingId;
      }

      id = R.id.cloud_home_title;
      AppCompatTextView jaldaVioTitle = ViewBindings.findChildViewById(rootView, id);
      if (jaldaVioTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, unlike the ConstraintLayout roots of the other cloud
      // item bindings.
      return new CloudItemHomePausedBinding((FrameLayout) rootView, jaldaVioItemIcon,
          jaldaVioTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
