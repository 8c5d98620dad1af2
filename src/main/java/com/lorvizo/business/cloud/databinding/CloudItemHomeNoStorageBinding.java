/*
 * Binds the cloud_item_home_no_storage layout: a ConstraintLayout with a drive icon, an email
 * text, a ShapeTextView button, a description, an icon, a title and a divider line. inflate hands
 * the new root to bind, and bind requires all seven child views to exist. The email text, the
 * button and the line are then kept as fields alongside the root.
 */
package com.lorvizo.business.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;

public final class CloudItemHomeNoStorageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView jaldaVioEmail;

  @NonNull
  public final ShapeTextView jaldaVioNoStorageBtn;

  /**
   * Divider view found by the plain ID line, which the userinfo layout binding also looks up.
   */
  @NonNull
  public final View line;

  public CloudItemHomeNoStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView jaldaVioDriveIcon, @NonNull AppCompatTextView jaldaVioEmail,
      @NonNull ShapeTextView jaldaVioNoStorageBtn,
      @NonNull AppCompatTextView jaldaVioNoStorageDesc,
      @NonNull AppCompatImageView jaldaVioNoStorageIcon,
      @NonNull AppCompatTextView jaldaVioNoStorageTitle, @NonNull View line) {
    this.rootView = rootView;
    this.jaldaVioEmail = jaldaVioEmail;
    this.jaldaVioNoStorageBtn = jaldaVioNoStorageBtn;
    this.line = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudItemHomeNoStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudItemHomeNoStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the root is added with
    // parent.addView rather than by the inflater.
    View root = inflater.inflate(R.layout.cloud_item_home_no_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudItemHomeNoStorageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run one after another and stop at the first null. Because id is set before each
    // check, a layout lacking cloud_home_no_storage_desc fails at the fourth lookup and reports
    // that ID, even if later views are also missing.
    missingId: {
      id = R.id.cloud_home_drive_icon;
      AppCompatImageView jaldaVioDriveIcon = ViewBindings.findChildViewById(rootView, id);
      if (jaldaVioDriveIcon == null) {
        break missingId;
      }

      id = R.id.cloud_home_email;
      AppCompatTextView jaldaVioEmail = ViewBindings.findChildViewById(rootView, id);
      if (jaldaVioEmail == null) {
        break missingId;
      }

      id = R.id.cloud_home_no_storage_btn;
      ShapeTextView jaldaVioNoStorageBtn = ViewBindings.findChildViewById(rootView, id);
      if (jaldaVioNoStorageBtn == null) {
        break missingId;
      }

      id = R.id.cloud_home_no_storage_desc;
      AppCompatTextView jaldaVioNoStorageDesc = ViewBindings.findChildViewById(rootView, id);
      if (jaldaVioNoStorageDesc == null) {
        break missingId;
      }

      id = R.id.cloud_home_no_storage_icon;
      AppCompatImageView jaldaVioNoStorageIcon = ViewBindings.findChildViewById(rootView, id);
      if (jaldaVioNoStorageIcon == null) {
        break missingId;
      }

      id = R.id.cloud_home_no_storage_title;
      AppCompatTextView jaldaVioNoStorageTitle = ViewBindings.findChildViewById(rootView, id);
      if (jaldaVioNoStorageTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root is cast to ConstraintLayout, so a
      // root of another type throws ClassCastException.
      return new CloudItemHomeNoStorageBinding((ConstraintLayout) rootView, jaldaVioDriveIcon,
          jaldaVioEmail, jaldaVioNoStorageBtn, jaldaVioNoStorageDesc, jaldaVioNoStorageIcon,
          jaldaVioNoStorageTitle, line);
    }
    // getResourceName gives the package-qualified entry name, so the message identifies the view
    // by its XML ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
