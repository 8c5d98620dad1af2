/*
 * Binds the gallery_item_home_grid layout, whose root is a SquareFrameLayout, to eight typed child
 * views covering the folder cover image, name and count text, a selection check and two completion
 * views. Both inflate overloads end in bind, and bind also accepts a view inflated elsewhere. bind
 * resolves the IDs one after another. It either returns an instance with every field set, or
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import veldaren.calculatorvault.photovault.hider.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvizo.bases.widge.SafeLottieAnimationView;
import com.lorvizo.bases.widge.SelectedLottieAnimationView;
import com.lorvizo.bases.widge.shape.ShapeFrameLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;
import com.lorvizo.gallery.widge.SquareFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class GalleryItemHomeGridBinding implements ViewBinding {
  @NonNull
  public final SquareFrameLayout root;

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
  public final SelectedLottieAnimationView selectedAllCheck;

  @NonNull
  public final AppCompatImageView systemFileCloudComplete;

  @NonNull
  public final SafeLottieAnimationView systemFileCloudCompleteLottie;

  /**
   * Only stores the references; the existence checks live in bind.
   */
  public GalleryItemHomeGridBinding(@NonNull SquareFrameLayout root,
      @NonNull ShapeableImageView homeFolderCover,
      @NonNull ShapeFrameLayout homeFolderCoverContainer,
      @NonNull AppCompatImageView homeFolderCoverDefault, @NonNull ShapeTextView homeFolderName,
      @NonNull ShapeTextView homeFolderNumbers,
      @NonNull SelectedLottieAnimationView selectedAllCheck,
      @NonNull AppCompatImageView systemFileCloudComplete,
      @NonNull SafeLottieAnimationView systemFileCloudCompleteLottie) {
    this.root = root;
    this.homeFolderCover = homeFolderCover;
    this.homeFolderCoverContainer = homeFolderCoverContainer;
    this.homeFolderCoverDefault = homeFolderCoverDefault;
    this.homeFolderName = homeFolderName;
    this.homeFolderNumbers = homeFolderNumbers;
    this.selectedAllCheck = selectedAllCheck;
    this.systemFileCloudComplete = systemFileCloudComplete;
    this.systemFileCloudCompleteLottie = systemFileCloudCompleteLottie;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is detached and has no
   * container layout params.
   */
  @NonNull
  public static GalleryItemHomeGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemHomeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params while still
    // returning the root itself, which bind needs. Adding it by hand afterwards means
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.gallery_item_home_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemHomeGridBinding bind(@NonNull View rootView) {
    // Updated before each lookup so a break leaves it naming the child that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order and search only the root's descendants, never the root
      // itself. With duplicate IDs, the first match in child order is taken.
      id = R.id.home_folder_cover;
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

      // This is the fifth lookup. If the layout lacks home_folder_numbers, the block exits here
      // with id equal to R.id.home_folder_numbers, and the three remaining lookups are not
      // attempted.
      id = R.id.home_folder_numbers;
      ShapeTextView homeFolderNumbers = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (homeFolderNumbers == null) {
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

      // The cast of rootView to SquareFrameLayout throws ClassCastException when the layout root
      // has a different type, rather than the missing-view error.
      return new GalleryItemHomeGridBinding((SquareFrameLayout) rootView, homeFolderCover,
          homeFolderCoverContainer, homeFolderCoverDefault, homeFolderName, homeFolderNumbers,
          selectedAllCheck, systemFileCloudComplete, systemFileCloudCompleteLottie);
    }
    // getResourceName converts the int ID into its package:id/entry name, so the message names the
    // absent view by its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
