/*
 * Binds the cloud_item_home_userinfo layout, a ConstraintLayout with a drive icon, an email text,
 * a storage progress bar and three storage texts, a HiderSwitchButton with a mask view, a title
 * and a divider line. Callers reach bind either directly or through inflate. bind looks up all ten
 * child views in turn and fails on the first missing one. The constructor then keeps eight of them
 * as public fields next to the root.
 */
package com.lorvizo.business.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.HiderSwitchButton;

public final class CloudItemHomeUserinfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView jaldaVioEmail;

  /**
   * Bound as a plain ProgressBar; this class sets no range or progress on it.
   */
  @NonNull
  public final ProgressBar jaldaVioStorageProgress;

  @NonNull
  public final AppCompatTextView jaldaVioStorageSurplus;

  @NonNull
  public final AppCompatTextView jaldaVioStorageTitle;

  @NonNull
  public final AppCompatTextView jaldaVioStorageUsed;

  /**
   * Uses the same cloud_home_switch and cloud_home_switch_mask IDs as the action-switch layout
   * binding.
   */
  @NonNull
  public final HiderSwitchButton jaldaVioSwitch;

  @NonNull
  public final View jaldaVioSwitchMask;

  @NonNull
  public final View line;

  public CloudItemHomeUserinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView jaldaVioDriveIcon, @NonNull AppCompatTextView jaldaVioEmail,
      @NonNull ProgressBar jaldaVioStorageProgress,
      @NonNull AppCompatTextView jaldaVioStorageSurplus,
      @NonNull AppCompatTextView jaldaVioStorageTitle,
      @NonNull AppCompatTextView jaldaVioStorageUsed,
      @NonNull HiderSwitchButton jaldaVioSwitch, @NonNull View jaldaVioSwitchMask,
      @NonNull AppCompatTextView jaldaVioTitle, @NonNull View line) {
    this.rootView = rootView;
    this.jaldaVioEmail = jaldaVioEmail;
    this.jaldaVioStorageProgress = jaldaVioStorageProgress;
    this.jaldaVioStorageSurplus = jaldaVioStorageSurplus;
    this.jaldaVioStorageTitle = jaldaVioStorageTitle;
    this.jaldaVioStorageUsed = jaldaVioStorageUsed;
    this.jaldaVioSwitch = jaldaVioSwitch;
    this.jaldaVioSwitchMask = jaldaVioSwitchMask;
    this.line = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudItemHomeUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudItemHomeUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because the root is attached through
    // parent.addView after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.cloud_item_home_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudItemHomeUserinfoBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in a fixed order, and id is assigned before each, so on a break it names the
    // first absent view. For example, if only cloud_home_storage_used and line are missing, the
    // sixth lookup breaks and the exception names cloud_home_storage_used, never line.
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

      // findChildViewById takes its target type from the variable. A view with this ID that is not
      // a ProgressBar therefore fails with ClassCastException instead of the missing-view
      // exception.
      id = R.id.cloud_home_storage_progress;
      ProgressBar jaldaVioStorageProgress = ViewBindings.findChildViewById(rootView, id);
      if (jaldaVioStorageProgress == null) {
        break missingId;
      }

      id = R.id.cloud_home_storage_surplus;
      AppCompatTextView jaldaVioStorageSurplus = ViewBindings.findChildViewById(rootView, id);
      if (jaldaVioStorageSurplus == null) {
        break missingId;
      }

      id = R.id.cloud_home_storage_title;
      AppCompatTextView jaldaVioStorageTitle = ViewBindings.findChildViewById(rootView, id);
      if (jaldaVioStorageTitle == null) {
        break missingId;
      }

      id = R.id.cloud_home_storage_used;
      AppCompatTextView jaldaVioStorageUsed = ViewBindings.findChildViewById(rootView, id);
      if (jaldaVioStorageUsed == null) {
        break missingId;
      }

      id = R.id.cloud_home_switch;
      HiderSwitchButton jaldaVioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (jaldaVioSwitch == null) {
        break missingId;
      }

      id = R.id.cloud_home_switch_mask;
      View jaldaVioSwitchMask = ViewBindings.findChildViewById(rootView, id);
      if (jaldaVioSwitchMask == null) {
        break missingId;
      }

      id = R.id.cloud_home_title;
      AppCompatTextView jaldaVioTitle = ViewBindings.findChildViewById(rootView, id);
      if (jaldaVioTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Reached only when all ten views exist; the root must be a ConstraintLayout or the cast
      // throws.
      return new CloudItemHomeUserinfoBinding((ConstraintLayout) rootView, jaldaVioDriveIcon,
          jaldaVioEmail, jaldaVioStorageProgress, jaldaVioStorageSurplus, jaldaVioStorageTitle,
          jaldaVioStorageUsed, jaldaVioSwitch, jaldaVioSwitchMask, jaldaVioTitle, line);
    }
    // The resource name lookup runs only on the failure path, turning the numeric id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
