/*
 * Wraps the delete-success dialog layout in a binding object. inflate turns the layout into a view
 * tree and hands it to bind. bind finds each required child by id, casts it to its view type and
 * passes all of them to the constructor. The constructor keeps the root and five children as
 * public final fields, which callers read after inflating, and getRoot returns the root. If any
 * required child is missing, bind throws instead of returning a partial binding.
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

public final class GalleryDialogDeleteSuccessBinding implements ViewBinding {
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
   * Receives seven looked-up children, but no field exposes commonDialogIcon or commonDialogTitle,
   * even though bind still requires both to exist in the layout.
   */
  public GalleryDialogDeleteSuccessBinding(@NonNull ShapeConstraintLayout rootView,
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
  public static GalleryDialogDeleteSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryDialogDeleteSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it, and attaching is
    // left to the next step. When attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.gallery_dialog_delete_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryDialogDeleteSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id holding the first
    // missing view's id, which the lines after the block turn into a resource name for the error.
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

      return new GalleryDialogDeleteSuccessBinding((ShapeConstraintLayout) rootView, adContainer,
          bottomContainer, commonDialogConfirm, commonDialogContent, commonDialogIcon,
          commonDialogTitle, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
