/*
 * Binds the empty-state layout of the recycle bin, a LinearLayout root holding an icon and a tip
 * text. Only the root is kept as a field, but bind still requires both children to be present and
 * throws a NullPointerException naming the first one missing.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryEmptyRecycleBinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public GalleryEmptyRecycleBinBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView noContentIcon, @NonNull TextView noContentTip) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryEmptyRecycleBinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryEmptyRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root rather than the parent because attachment is always passed as false.
    View root = inflater.inflate(R.layout.gallery_empty_recycle_bin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryEmptyRecycleBinBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    // The icon is checked before the tip, so if both are absent the message names no_content_icon.
    missingId: {
      id = R.id.no_content_icon;
      AppCompatImageView noContentIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (noContentIcon == null) {
        break missingId;
      }

      id = R.id.no_content_tip;
      TextView noContentTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noContentTip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new GalleryEmptyRecycleBinBinding((LinearLayout) rootView, noContentIcon,
          noContentTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
