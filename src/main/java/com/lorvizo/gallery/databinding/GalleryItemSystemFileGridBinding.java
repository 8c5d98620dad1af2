/*
 * Binds the gallery_item_system_file_grid layout, whose root is a SquareFrameLayout stored in the
 * root field, along with its seven children: a plain View with id mask, a selection animation
 * view, a cover container, a default cover image, an icon, a name label and a video description
 * label. bind checks the children in declaration order and builds the binding only when each is
 * found; the first absent one is reported by resource name in a NullPointerException. Both inflate
 * methods lead into bind, so they share its checks.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.SelectedLottieAnimationView;
import com.lorvizo.bases.widge.shape.ShapeFrameLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;
import com.lorvizo.gallery.widge.SquareFrameLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryItemSystemFileGridBinding implements ViewBinding {
  @NonNull
  public final SquareFrameLayout root;

  /**
   * Held as a plain View; bind does not cast it, so a view of any class with that id is accepted.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final SelectedLottieAnimationView selectedAllCheck;

  @NonNull
  public final ShapeFrameLayout systemFileCoverContainer;

  @NonNull
  public final AppCompatImageView systemFileCoverDefault;

  @NonNull
  public final AppCompatImageView systemFileIcon;

  @NonNull
  public final ShapeTextView systemFileName;

  @NonNull
  public final ShapeTextView systemVideoDesc;

  public GalleryItemSystemFileGridBinding(@NonNull SquareFrameLayout rootView, @NonNull View mask,
      @NonNull SelectedLottieAnimationView selectedAllCheck,
      @NonNull ShapeFrameLayout systemFileCoverContainer,
      @NonNull AppCompatImageView systemFileCoverDefault,
      @NonNull AppCompatImageView systemFileIcon, @NonNull ShapeTextView systemFileName,
      @NonNull ShapeTextView systemVideoDesc) {
    // The rootView parameter lands in the field named root, which getRoot returns.
    this.root = rootView;
    this.mask = mask;
    this.selectedAllCheck = selectedAllCheck;
    this.systemFileCoverContainer = systemFileCoverContainer;
    this.systemFileCoverDefault = systemFileCoverDefault;
    this.systemFileIcon = systemFileIcon;
    this.systemFileName = systemFileName;
    this.systemVideoDesc = systemVideoDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static GalleryItemSystemFileGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemSystemFileGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the view is added to it below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.gallery_item_system_file_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemSystemFileGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // For example, with every child present except system_file_icon, four lookups succeed, id is
    // set to R.id.system_file_icon, the null result breaks out, and the message below names
    // system_file_icon even if system_file_name is also missing.
    missingId: {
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

      id = R.id.system_file_cover_container;
      ShapeFrameLayout systemFileCoverContainer = (ShapeFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (systemFileCoverContainer == null) {
        break missingId;
      }

      id = R.id.system_file_cover_default;
      AppCompatImageView systemFileCoverDefault = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (systemFileCoverDefault == null) {
        break missingId;
      }

      id = R.id.system_file_icon;
      AppCompatImageView systemFileIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (systemFileIcon == null) {
        break missingId;
      }

      id = R.id.system_file_name;
      ShapeTextView systemFileName = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (systemFileName == null) {
        break missingId;
      }

      id = R.id.system_video_desc;
      ShapeTextView systemVideoDesc = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (systemVideoDesc == null) {
        break missingId;
      }

      // Requires the root to be a SquareFrameLayout; any other class throws ClassCastException
      // here, after all lookups have passed.
      return new GalleryItemSystemFileGridBinding((SquareFrameLayout) rootView, mask,
          selectedAllCheck, systemFileCoverContainer, systemFileCoverDefault, systemFileIcon,
          systemFileName, systemVideoDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
