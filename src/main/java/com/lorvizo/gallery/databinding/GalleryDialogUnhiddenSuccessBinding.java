/*
 * Binds the layout shown after files are unhidden: an ad container, a bottom container, a confirm
 * button, title and content text, and two LottieAnimationView children for the icon and a progress
 * animation. The inflate methods produce the root and pass it to bind. bind looks up seven
 * children in a fixed order and returns a binding only when every one exists; otherwise it throws
 * a NullPointerException naming the first missing id. The root must be a ShapeConstraintLayout.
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

public final class GalleryDialogUnhiddenSuccessBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final ShapeTextView commonDialogConfirm;

  @NonNull
  public final LottieAnimationView progress;

  public GalleryDialogUnhiddenSuccessBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout bottomContainer,
      @NonNull ShapeTextView commonDialogConfirm, @NonNull TextView commonDialogContent,
      @NonNull LottieAnimationView commonDialogIcon, @NonNull TextView commonDialogTitle,
      @NonNull LottieAnimationView progress) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bottomContainer = bottomContainer;
    this.commonDialogConfirm = commonDialogConfirm;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryDialogUnhiddenSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryDialogUnhiddenSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so this call returns the inflated root, not the parent.
    View root = inflater.inflate(R.layout.gallery_dialog_unhidden_success, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryDialogUnhiddenSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    // A failed lookup breaks out of this block, skipping the return and leaving id set to the
    // missing view's id.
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
      // The icon is cast to LottieAnimationView, so a plain image view with this id fails with
      // ClassCastException rather than the missing-view error below.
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
      // progress is the last lookup, so it is reported only when all six earlier children exist.
      LottieAnimationView progress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The argument order must match the constructor: root, the two containers, confirm, content,
      // icon, title, progress.
      return new GalleryDialogUnhiddenSuccessBinding((ShapeConstraintLayout) rootView, adContainer,
          bottomContainer, commonDialogConfirm, commonDialogContent, commonDialogIcon,
          commonDialogTitle, progress);
    }
    // Converts the last attempted id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
