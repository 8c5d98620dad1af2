/*
 * Binds the gallery_item_folder_detail_grid layout, rooted at a SquareFrameLayout, to nine typed
 * child view references. The one-argument inflate delegates to the three-argument one, which
 * inflates detached, optionally adds the root to its parent and hands it to bind. bind resolves
 * each ID in turn. It either builds the instance, whose fields are final from then on, or throws
 * naming the first ID it could not find.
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

import com.lorvizo.bases.widge.SafeLottieAnimationView;
import com.lorvizo.bases.widge.SelectedLottieAnimationView;
import com.lorvizo.bases.widge.shape.ShapeFrameLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;
import com.lorvizo.gallery.widge.SquareFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class GalleryItemFolderDetailGridBinding implements ViewBinding {
  @NonNull
  public final SquareFrameLayout root;

  @NonNull
  public final AppCompatImageView homeFolderCover;

  @NonNull
  public final ShapeFrameLayout homeFolderCoverContainer;

  @NonNull
  public final AppCompatImageView homeFolderCoverDefault;

  @NonNull
  public final ShapeTextView homeFolderName;

  /**
   * Declared as plain View because bind stores whatever view carries the mask ID without casting
   * it.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final SelectedLottieAnimationView selectedAllCheck;

  @NonNull
  public final AppCompatImageView systemFileCloudComplete;

  @NonNull
  public final SafeLottieAnimationView systemFileCloudCompleteLottie;

  @NonNull
  public final ShapeTextView systemVideoDesc;

  public GalleryItemFolderDetailGridBinding(@NonNull SquareFrameLayout root,
      @NonNull AppCompatImageView homeFolderCover,
      @NonNull ShapeFrameLayout homeFolderCoverContainer,
      @NonNull AppCompatImageView homeFolderCoverDefault, @NonNull ShapeTextView homeFolderName,
      @NonNull View mask, @NonNull SelectedLottieAnimationView selectedAllCheck,
      @NonNull AppCompatImageView systemFileCloudComplete,
      @NonNull SafeLottieAnimationView systemFileCloudCompleteLottie,
      @NonNull ShapeTextView systemVideoDesc) {
    this.root = root;
    this.homeFolderCover = homeFolderCover;
    this.homeFolderCoverContainer = homeFolderCoverContainer;
    this.homeFolderCoverDefault = homeFolderCoverDefault;
    this.homeFolderName = homeFolderName;
    this.mask = mask;
    this.selectedAllCheck = selectedAllCheck;
    this.systemFileCloudComplete = systemFileCloudComplete;
    this.systemFileCloudCompleteLottie = systemFileCloudCompleteLottie;
    this.systemVideoDesc = systemVideoDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * With no parent, the inflater gives the root no layout params from a container, and the root
   * stays detached.
   */
  @NonNull
  public static GalleryItemFolderDetailGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemFolderDetailGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. attachToRoot false keeps
    // the return value the root itself for bind. attachToParent true needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.gallery_item_folder_detail_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemFolderDetailGridBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so that, after a break, the code below knows which child was
    // absent.
    int id;
    missingId: {
      id = R.id.home_folder_cover;
      // findChildViewById searches only the root's descendants, not the root itself, and returns
      // null if nothing matches. With duplicate IDs, the first match in child order wins.
      AppCompatImageView homeFolderCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.selected_all_check;
      SelectedLottieAnimationView selectedAllCheck = (SelectedLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (selectedAllCheck == null) {
        break missingId;
      }

      // If every earlier view exists but this one does not, the block ends here with id holding
      // R.id.system_file_cloud_complete, and the last two lookups never run.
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

      id = R.id.system_video_desc;
      ShapeTextView systemVideoDesc = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (systemVideoDesc == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException, not the missing-view error, when the
      // layout root has another type; the same holds for any child whose type differs from its
      // cast above.
      return new GalleryItemFolderDetailGridBinding((SquareFrameLayout) rootView, homeFolderCover,
          homeFolderCoverContainer, homeFolderCoverDefault, homeFolderName, mask, selectedAllCheck,
          systemFileCloudComplete, systemFileCloudCompleteLottie, systemVideoDesc);
    }
    // getResourceName expands the int ID to its full package:id/entry name, so the message ends in
    // a readable entry such as id/mask rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
