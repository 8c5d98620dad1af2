/*
 * Binds the gallery_item_folder_detail_linear layout, rooted at a ShapeConstraintLayout, to
 * thirteen typed child views of image, text, Lottie and container types. Callers get an instance
 * from either inflate overload, which both funnel into bind, or from bind on an existing view.
 * bind walks the IDs in a fixed order and stops at the first one absent. Because of that, a
 * constructed instance always holds a non-null reference for every field, and a failed bind
 * produces no instance at all.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import veldaren.calculatorvault.photovault.hider.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvizo.bases.widge.SafeLottieAnimationView;
import com.lorvizo.bases.widge.SelectedLottieAnimationView;
import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeFrameLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBindings;

public final class GalleryItemFolderDetailLinearBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout root;

  @NonNull
  public final ShapeFrameLayout homeFolderCoverContainer;

  @NonNull
  public final AppCompatImageView homeFolderCoverDefault;

  /**
   * Bound to iv_video_play, which is a different ID from system_video_play, so this and
   * systemVideoPlay are two separate image views.
   */
  @NonNull
  public final AppCompatImageView ivVideoPlay;

  @NonNull
  public final SelectedLottieAnimationView selectedAllCheck;

  @NonNull
  public final AppCompatImageView systemFileCloudComplete;

  @NonNull
  public final SafeLottieAnimationView systemFileCloudCompleteLottie;

  @NonNull
  public final AppCompatTextView systemFileCloudUploadCount;

  @NonNull
  public final AppCompatTextView systemFileCloudUploadProgress;

  @NonNull
  public final ShapeTextView systemFileDesc;

  @NonNull
  public final ShapeTextView systemFileDescSize;

  @NonNull
  public final ShapeableImageView systemFileIcon;

  @NonNull
  public final ShapeTextView systemFileName;

  @NonNull
  public final AppCompatImageView systemVideoPlay;

  /**
   * Takes the fourteen references in field order. Callers other than bind must supply non-null
   * views themselves, since nothing here checks them.
   */
  public GalleryItemFolderDetailLinearBinding(@NonNull ShapeConstraintLayout root,
      @NonNull ShapeFrameLayout homeFolderCoverContainer,
      @NonNull AppCompatImageView homeFolderCoverDefault, @NonNull AppCompatImageView ivVideoPlay,
      @NonNull SelectedLottieAnimationView selectedAllCheck,
      @NonNull AppCompatImageView systemFileCloudComplete,
      @NonNull SafeLottieAnimationView systemFileCloudCompleteLottie,
      @NonNull AppCompatTextView systemFileCloudUploadCount,
      @NonNull AppCompatTextView systemFileCloudUploadProgress,
      @NonNull ShapeTextView systemFileDesc, @NonNull ShapeTextView systemFileDescSize,
      @NonNull ShapeableImageView systemFileIcon, @NonNull ShapeTextView systemFileName,
      @NonNull AppCompatImageView systemVideoPlay) {
    this.root = root;
    this.homeFolderCoverContainer = homeFolderCoverContainer;
    this.homeFolderCoverDefault = homeFolderCoverDefault;
    this.ivVideoPlay = ivVideoPlay;
    this.selectedAllCheck = selectedAllCheck;
    this.systemFileCloudComplete = systemFileCloudComplete;
    this.systemFileCloudCompleteLottie = systemFileCloudCompleteLottie;
    this.systemFileCloudUploadCount = systemFileCloudUploadCount;
    this.systemFileCloudUploadProgress = systemFileCloudUploadProgress;
    this.systemFileDesc = systemFileDesc;
    this.systemFileDescSize = systemFileDescSize;
    this.systemFileIcon = systemFileIcon;
    this.systemFileName = systemFileName;
    this.systemVideoPlay = systemVideoPlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Inflates with no parent: the root gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static GalleryItemFolderDetailLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemFolderDetailLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than the parent. Attaching
    // is then done with addView, which requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.gallery_item_folder_detail_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemFolderDetailLinearBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it identifies the missing child for
    // the message below.
    int id;
    // The labeled block gives every null check one exit to the throw below; only finishing all
    // thirteen lookups reaches the return.
    missingId: {
      id = R.id.home_folder_cover_container;
      // findChildViewById looks through the root's children and their descendants but never
      // matches the root itself, returning null when no view has the ID.
      ShapeFrameLayout homeFolderCoverContainer = (ShapeFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeFolderCoverContainer == null) {
        break missingId;
      }

      id = R.id.home_folder_cover_default;
      AppCompatImageView homeFolderCoverDefault = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeFolderCoverDefault == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      AppCompatImageView ivVideoPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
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

      id = R.id.system_file_cloud_upload_count;
      AppCompatTextView systemFileCloudUploadCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (systemFileCloudUploadCount == null) {
        break missingId;
      }

      id = R.id.system_file_cloud_upload_progress;
      AppCompatTextView systemFileCloudUploadProgress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (systemFileCloudUploadProgress == null) {
        break missingId;
      }

      id = R.id.system_file_desc;
      ShapeTextView systemFileDesc = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (systemFileDesc == null) {
        break missingId;
      }

      // In a layout lacking only system_file_desc_size, the nine lookups above succeed and this
      // tenth one breaks out with id equal to R.id.system_file_desc_size; the last three lookups
      // are skipped.
      id = R.id.system_file_desc_size;
      ShapeTextView systemFileDescSize = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (systemFileDescSize == null) {
        break missingId;
      }

      id = R.id.system_file_icon;
      ShapeableImageView systemFileIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (systemFileIcon == null) {
        break missingId;
      }

      id = R.id.system_file_name;
      ShapeTextView systemFileName = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (systemFileName == null) {
        break missingId;
      }

      id = R.id.system_video_play;
      AppCompatImageView systemVideoPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (systemVideoPlay == null) {
        break missingId;
      }

      // If the layout root is not a ShapeConstraintLayout, this cast throws ClassCastException
      // instead of the missing-view error.
      return new GalleryItemFolderDetailLinearBinding((ShapeConstraintLayout) rootView,
          homeFolderCoverContainer, homeFolderCoverDefault, ivVideoPlay, selectedAllCheck,
          systemFileCloudComplete, systemFileCloudCompleteLottie, systemFileCloudUploadCount,
          systemFileCloudUploadProgress, systemFileDesc, systemFileDescSize, systemFileIcon,
          systemFileName, systemVideoPlay);
    }
    // getResourceName maps the int ID back to its package:id/entry name, so the exception text
    // names the layout ID that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
