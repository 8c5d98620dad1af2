/*
 * View binding for the setting_activity_camouflage layout, whose root is a ConstraintLayout.
 * inflate creates the root unattached, adds it to the parent when asked, and passes it to bind.
 * bind finds the eight required children in a fixed order and throws a NullPointerException naming
 * the first missing ID. Callers reach the back button, the current-icon image, the icon list and
 * the save button through the public fields.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import veldaren.calculatorvault.photovault.hider.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvizo.bases.widge.shape.ShapeTextView;

public final class SettingActivityCamouflageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShapeableImageView ivCurrent;

  @NonNull
  public final RecyclerView rvIcon;

  @NonNull
  public final ShapeTextView tvSave;

  /**
   * The barrier and the three TextViews must be present for bind to succeed, but the constructor
   * keeps no field for them.
   */
  public SettingActivityCamouflageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDes, @NonNull AppCompatImageView ivBack,
      @NonNull ShapeableImageView ivCurrent, @NonNull RecyclerView rvIcon,
      @NonNull TextView tvContent, @NonNull TextView tvCurrent, @NonNull ShapeTextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCurrent = ivCurrent;
    this.rvIcon = rvIcon;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityCamouflageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityCamouflageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand returns the layout's root instead of the parent.
    View root = inflater.inflate(R.layout.setting_activity_camouflage, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityCamouflageBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one ends in the exception below.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that was not found.
    missingId: {
      // barrier_des is checked first, so a layout missing both it and iv_back reports barrier_des.
      id = R.id.barrier_des;
      Barrier barrierDes = ViewBindings.findChildViewById(rootView, id);
      if (barrierDes == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_current;
      ShapeableImageView ivCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrent == null) {
        break missingId;
      }

      id = R.id.rv_icon;
      RecyclerView rvIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException only
      // after all eight lookups succeed.
      return new SettingActivityCamouflageBinding((ConstraintLayout) rootView, barrierDes, ivBack,
          ivCurrent, rvIcon, tvContent, tvCurrent, tvSave, tvTitle);
    }
    // getResourceName converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
