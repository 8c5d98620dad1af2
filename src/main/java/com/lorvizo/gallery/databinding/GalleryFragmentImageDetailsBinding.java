/*
 * Binds the image details layout, a FrameLayout root holding a GestureImageView, an error icon and
 * a SubsamplingScaleImageView. The container field is the root itself, cast before any lookup.
 * bind resolves the three children in order and throws a NullPointerException naming the first
 * missing one.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.gestures.GestureImageView;
import com.lorvizo.bases.widge.subscaleview.SubsamplingScaleImageView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryFragmentImageDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final GestureImageView gesturesView;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final SubsamplingScaleImageView subsamplingView;

  public GalleryFragmentImageDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull GestureImageView gesturesView,
      @NonNull AppCompatImageView ivError, @NonNull SubsamplingScaleImageView subsamplingView) {
    this.rootView = rootView;
    this.container = container;
    this.gesturesView = gesturesView;
    this.ivError = ivError;
    this.subsamplingView = subsamplingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFragmentImageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFragmentImageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached in the next step, and only if
    // requested.
    View root = inflater.inflate(R.layout.gallery_fragment_image_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFragmentImageDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even if children are missing.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.gestures_view;
      // The gesture view is checked first, so it is reported ahead of iv_error when both are
      // absent.
      GestureImageView gesturesView = (GestureImageView) ViewBindings.findChildViewById(rootView, id);
      if (gesturesView == null) {
        break missingId;
      }

      id = R.id.iv_error;
      AppCompatImageView ivError = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.subsampling_view;
      SubsamplingScaleImageView subsamplingView = (SubsamplingScaleImageView) ViewBindings.findChildViewById(rootView, id);
      if (subsamplingView == null) {
        break missingId;
      }

      // rootView and container receive the same object here.
      return new GalleryFragmentImageDetailsBinding((FrameLayout) rootView, container, gesturesView,
          ivError, subsamplingView);
    }
    // id holds the failed lookup, which is turned into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
