/*
 * Wraps one gallery_item_home_vertival view tree and holds a non-null reference to its
 * ConstraintLayout root and to each of its nine named child views. Callers either use one of the
 * two inflate methods, which both end in bind, or pass an existing view straight to bind. bind
 * looks the children up one at a time and builds the object only when every lookup succeeds;
 * otherwise it throws, so a returned instance never has an empty field.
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
import com.lorvizo.bases.widge.SafeLottieAnimationView;
import com.lorvizo.bases.widge.SelectedLottieAnimationView;
import com.lorvizo.bases.widge.shape.ShapeFrameLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryItemHomeVertivalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView homeFolderCover;

  @NonNull
  public final ShapeFrameLayout homeFolderCoverContainer;

  @NonNull
  public final AppCompatImageView homeFolderCoverDefault;

  @NonNull
  public final ShapeTextView homeFolderName;

  @NonNull
  public final ShapeTextView homeFolderNumbers;

  @NonNull
  public final AppCompatImageView homeRightArrow;

  @NonNull
  public final SelectedLottieAnimationView selectedAllCheck;

  @NonNull
  public final AppCompatImageView systemFileCloudComplete;

  @NonNull
  public final SafeLottieAnimationView systemFileCloudCompleteLottie;

  public GalleryItemHomeVertivalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView homeFolderCover,
      @NonNull ShapeFrameLayout homeFolderCoverContainer,
      @NonNull AppCompatImageView homeFolderCoverDefault, @NonNull ShapeTextView homeFolderName,
      @NonNull ShapeTextView homeFolderNumbers, @NonNull AppCompatImageView homeRightArrow,
      @NonNull SelectedLottieAnimationView selectedAllCheck,
      @NonNull AppCompatImageView systemFileCloudComplete,
      @NonNull SafeLottieAnimationView systemFileCloudCompleteLottie) {
    this.rootView = rootView;
    this.homeFolderCover = homeFolderCover;
    this.homeFolderCoverContainer = homeFolderCoverContainer;
    this.homeFolderCoverDefault = homeFolderCoverDefault;
    this.homeFolderName = homeFolderName;
    this.homeFolderNumbers = homeFolderNumbers;
    this.homeRightArrow = homeRightArrow;
    this.selectedAllCheck = selectedAllCheck;
    this.systemFileCloudComplete = systemFileCloudComplete;
    this.systemFileCloudCompleteLottie = systemFileCloudCompleteLottie;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemHomeVertivalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own XML layout params are not applied and the view is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemHomeVertivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent's
    // type while leaving attachment to the check below; when attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.gallery_item_home_vertival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemHomeVertivalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in the fixed order below, so if both home_folder_name and home_right_arrow were
    // absent, id would still hold R.id.home_folder_name when the block is left, and only that one
    // would be reported.
    missingId: {
      id = R.id.home_folder_cover;
      // findChildViewById searches below rootView, not rootView itself; the cast assumes the found
      // view has the declared class and throws ClassCastException if it does not.
      ShapeableImageView homeFolderCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeFolderCover == null) {
        break missingId;
      }

      id = R.id.home_folder_cover_container;
      ShapeFrameLayout homeFolderCoverContainer = (ShapeFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeFolderCoverContainer == null) {
        break missingId;
      }

      id = R.id.home_folder_cover_default;
      AppCompatImageView homeFolderCoverDefault = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeFolderCoverDefault == null) {
        break missingId;
      }

      id = R.id.home_folder_name;
      ShapeTextView homeFolderName = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (homeFolderName == null) {
        break missingId;
      }

      id = R.id.home_folder_numbers;
      ShapeTextView homeFolderNumbers = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (homeFolderNumbers == null) {
        break missingId;
      }

      id = R.id.home_right_arrow;
      AppCompatImageView homeRightArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeRightArrow == null) {
        break missingId;
      }

      id = R.id.selected_all_check;
      SelectedLottieAnimationView selectedAllCheck = (SelectedLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (selectedAllCheck == null) {
        break missingId;
      }

      id = R.id.system_file_cloud_complete;
      AppCompatImageView systemFileCloudComplete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (systemFileCloudComplete == null) {
        break missingId;
      }

      id = R.id.system_file_cloud_complete_lottie;
      SafeLottieAnimationView systemFileCloudCompleteLottie = (SafeLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (systemFileCloudCompleteLottie == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root cast requires the given
      // view to be a ConstraintLayout.
      return new GalleryItemHomeVertivalBinding((ConstraintLayout) rootView, homeFolderCover,
          homeFolderCoverContainer, homeFolderCoverDefault, homeFolderName, homeFolderNumbers,
          homeRightArrow, selectedAllCheck, systemFileCloudComplete, systemFileCloudCompleteLottie);
    }
    // Reached only through a break, so id names the failed lookup; getResourceName turns it into a
    // "package:id/entry" string, for example one ending in id/home_folder_cover when the very
    // first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
