/*
 * Binds the import-success dialog layout, which has the same child ids and field types as the
 * delete-success binding. The inflate overloads create the tree, bind looks up seven children and
 * fails on the first missing one, and the constructor keeps the root plus five of them as public
 * final fields. Callers reach the ad and bottom containers, the confirm and content text and the
 * progress animation through those fields.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import veldaren.calculatorvault.photovault.hider.R;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryDialogImportSuccessBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final ShapeTextView commonDialogConfirm;

  @NonNull
  public final TextView commonDialogContent;

  @NonNull
  public final LottieAnimationView progress;

  /**
   * commonDialogIcon and commonDialogTitle arrive as arguments but are not assigned, so the
   * binding offers no field for either even though bind insists both exist.
   */
  public GalleryDialogImportSuccessBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout bottomContainer,
      @NonNull ShapeTextView commonDialogConfirm, @NonNull TextView commonDialogContent,
      @NonNull LottieAnimationView commonDialogIcon, @NonNull TextView commonDialogTitle,
      @NonNull LottieAnimationView progress) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bottomContainer = bottomContainer;
    this.commonDialogConfirm = commonDialogConfirm;
    this.commonDialogContent = commonDialogContent;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryDialogImportSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryDialogImportSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_dialog_import_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryDialogImportSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, searches below rootView and breaks on null. The order matters only for
    // which id is reported when several views are missing. For example, with both progress and
    // common_dialog_icon absent, the error names common_dialog_icon, since it is checked first.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      FrameLayout bottomContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.common_dialog_confirm;
      ShapeTextView commonDialogConfirm = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (commonDialogConfirm == null) {
        break missingId;
      }

      id = R.id.common_dialog_content;
      TextView commonDialogContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commonDialogContent == null) {
        break missingId;
      }

      id = R.id.common_dialog_icon;
      LottieAnimationView commonDialogIcon = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (commonDialogIcon == null) {
        break missingId;
      }

      id = R.id.common_dialog_title;
      TextView commonDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commonDialogTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root cast assumes the layout's top
      // element is a ShapeConstraintLayout.
      return new GalleryDialogImportSuccessBinding((ShapeConstraintLayout) rootView, adContainer,
          bottomContainer, commonDialogConfirm, commonDialogContent, commonDialogIcon,
          commonDialogTitle, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
