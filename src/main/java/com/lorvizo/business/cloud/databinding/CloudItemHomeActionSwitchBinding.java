/*
 * Binds the cloud_item_home_action_switch layout, a ConstraintLayout with an icon, a
 * HiderSwitchButton, a mask view and a title. Both inflate methods end in bind, and bind may also
 * be called on a root that is already inflated. bind checks that every required view exists before
 * it builds the binding, and the binding keeps rootView and the mask as fields.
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

import com.lorvizo.bases.widge.HiderSwitchButton;

public final class CloudItemHomeActionSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View jaldaVioSwitchMask;

  public CloudItemHomeActionSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView jaldaVioItemIcon, @NonNull HiderSwitchButton jaldaVioSwitch,
      @NonNull View jaldaVioSwitchMask, @NonNull AppCompatTextView jaldaVioTitle) {
    this.rootView = rootView;
    this.jaldaVioSwitchMask = jaldaVioSwitchMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudItemHomeActionSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudItemHomeActionSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root take its layout params from parent.
    // The view is then added by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cloud_item_home_action_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudItemHomeActionSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so breaking out of this block leaves
    // id on the first missing view. For example, a layout without cloud_home_switch stops at the
    // second check, and the exception reports that resource name.
    missingId: {
      id = R.id.cloud_home_item_icon;
      AppCompatImageView jaldaVioItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (jaldaVioItemIcon == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout; calling bind on any other root
      // type throws ClassCastException.
      return new CloudItemHomeActionSwitchBinding((ConstraintLayout) rootView, jaldaVioItemIcon,
          jaldaVioSwitch, jaldaVioSwitchMask, jaldaVioTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
