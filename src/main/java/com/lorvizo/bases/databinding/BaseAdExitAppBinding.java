/*
 * Binds the base_ad_exit_app ad layout, whose root is a LinearLayout. It has the same structure as
 * the exit-app adjust binding above. bind runs twelve ordered lookups, from the action Button to
 * the title-line ConstraintLayout, and throws on the first absent one. A successful binding keeps
 * the root for getRoot and exposes the adCoverLayout FrameLayout as a field.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseAdExitAppBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The FrameLayout with ID ad_cover_layout. bind has confirmed it, so it is non-null on every
   * constructed binding.
   */
  @NonNull
  public final FrameLayout adCoverLayout;

  @NonNull
  public static BaseAdExitAppBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID here first. For example, if barrier_des is missing, id is
    // R.id.barrier_des when the block is left.
    int id;
    missingId: {
      id = R.id.ad_action_button;
      Button adActionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (adActionButton == null) {
        break missingId;
      }

      id = R.id.ad_choices_linearLayout;
      LinearLayout adChoicesLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adChoicesLinearLayout == null) {
        break missingId;
      }

      id = R.id.ad_cover_imageview;
      // Both the cover image and the icon image are required to be AppCompatImageView, while
      // ad_icon is only checked as ImageView.
      AppCompatImageView adCoverImageview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (adCoverImageview == null) {
        break missingId;
      }

      id = R.id.ad_cover_layout;
      FrameLayout adCoverLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adCoverLayout == null) {
        break missingId;
      }

      id = R.id.ad_cover_mediaview;
      LinearLayout adCoverMediaview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adCoverMediaview == null) {
        break missingId;
      }

      id = R.id.ad_describe_textview;
      TextView adDescribeTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adDescribeTextview == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_icon_container;
      LinearLayout adIconContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adIconContainer == null) {
        break missingId;
      }

      id = R.id.ad_icon_imageview;
      AppCompatImageView adIconImageview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (adIconImageview == null) {
        break missingId;
      }

      // The root is cast partway through the checks. A root that is not a LinearLayout fails here
      // with ClassCastException, but only when the nine earlier views were present.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.ad_title_textview;
      TextView adTitleTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adTitleTextview == null) {
        break missingId;
      }

      id = R.id.barrier_des;
      // Barrier extends View through its ConstraintLayout helper base, so findChildViewById
      // locates it by ID like any other child.
      Barrier barrierDes = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierDes == null) {
        break missingId;
      }

      id = R.id.fl_title_line;
      ConstraintLayout flTitleLine = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (flTitleLine == null) {
        break missingId;
      }

      return new BaseAdExitAppBinding(root, adActionButton,
          adChoicesLinearLayout, adCoverImageview, adCoverLayout, adCoverMediaview,
          adDescribeTextview, adIcon, adIconContainer, adIconImageview, root, adTitleTextview,
          barrierDes, flTitleLine);
    }
    // The missing view's full resource name, in package:type/entry form, is built into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BaseAdExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAdExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout parameters. Attaching follows
    // when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.base_ad_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only rootView and adCoverLayout are assigned. The same LinearLayout is received as both
   * rootView and root.
   */
  public BaseAdExitAppBinding(@NonNull LinearLayout rootView, @NonNull Button adActionButton,
      @NonNull LinearLayout adChoicesLinearLayout, @NonNull AppCompatImageView adCoverImageview,
      @NonNull FrameLayout adCoverLayout, @NonNull LinearLayout adCoverMediaview,
      @NonNull TextView adDescribeTextview, @NonNull ImageView adIcon,
      @NonNull LinearLayout adIconContainer, @NonNull AppCompatImageView adIconImageview,
      @NonNull LinearLayout root, @NonNull TextView adTitleTextview, @NonNull Barrier barrierDes,
      @NonNull ConstraintLayout flTitleLine) {
    this.rootView = rootView;
    this.adCoverLayout = adCoverLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
