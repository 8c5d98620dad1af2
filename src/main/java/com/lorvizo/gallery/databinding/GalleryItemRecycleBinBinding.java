/*
 * Binds the gallery_item_recycle_bin layout: a ConstraintLayout root plus eight children, namely a
 * cover container, a default cover image, a selection animation view, the ivType image, a video
 * play icon and three text views for name, size and time. Both inflate methods end in bind, which
 * looks up the children in declaration order and builds the binding only when every one is found,
 * so all eight child fields of a returned instance are non-null. A missing child makes bind throw
 * a NullPointerException naming that child's resource.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvizo.bases.widge.SelectedLottieAnimationView;
import com.lorvizo.bases.widge.shape.ShapeFrameLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryItemRecycleBinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeFrameLayout ivCoverContainer;

  @NonNull
  public final AppCompatImageView ivCoverDefault;

  @NonNull
  public final SelectedLottieAnimationView ivSelect;

  @NonNull
  public final ShapeableImageView ivType;

  @NonNull
  public final AppCompatImageView ivVideoPlay;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvSize;

  @NonNull
  public final ShapeTextView tvTime;

  /**
   * Assigns fields only and does not check that the views belong to rootView; bind's lookups are
   * what tie them to one tree.
   */
  public GalleryItemRecycleBinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeFrameLayout ivCoverContainer, @NonNull AppCompatImageView ivCoverDefault,
      @NonNull SelectedLottieAnimationView ivSelect, @NonNull ShapeableImageView ivType,
      @NonNull AppCompatImageView ivVideoPlay, @NonNull ShapeTextView tvName,
      @NonNull ShapeTextView tvSize, @NonNull ShapeTextView tvTime) {
    this.rootView = rootView;
    this.ivCoverContainer = ivCoverContainer;
    this.ivCoverDefault = ivCoverDefault;
    this.ivSelect = ivSelect;
    this.ivType = ivType;
    this.ivVideoPlay = ivVideoPlay;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemRecycleBinBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attach, so the root's
    // own XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; adding to parent is done separately and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.gallery_item_recycle_bin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemRecycleBinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The ids are tried in the order iv_cover_container, iv_cover_default, iv_select, iv_type,
    // iv_video_play, tv_name, tv_size, tv_time, and only the earliest missing one is reported.
    missingId: {
      id = R.id.iv_cover_container;
      ShapeFrameLayout ivCoverContainer = (ShapeFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivCoverContainer == null) {
        break missingId;
      }

      id = R.id.iv_cover_default;
      AppCompatImageView ivCoverDefault = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoverDefault == null) {
        break missingId;
      }

      id = R.id.iv_select;
      SelectedLottieAnimationView ivSelect = (SelectedLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ShapeableImageView ivType = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      AppCompatImageView ivVideoPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ShapeTextView tvName = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      ShapeTextView tvSize = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      ShapeTextView tvTime = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new GalleryItemRecycleBinBinding((ConstraintLayout) rootView, ivCoverContainer,
          ivCoverDefault, ivSelect, ivType, ivVideoPlay, tvName, tvSize, tvTime);
    }
    // id still holds the value set just before the failing lookup, for example R.id.tv_size when
    // only tv_size is absent, and getResourceName renders it as a "package:id/tv_size" style
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
