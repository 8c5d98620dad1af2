/*
 * Binds gallery_viewstub_guide_layout, a GuideFrameLayout holding an arrow, a background and a
 * face image, a text view and a FrameLayout container. inflate builds the tree, optionally
 * attaches it and hands it to bind. bind checks the five children in alphabetical id order and
 * throws on the first one absent. Only guideContainer is kept as a field next to the root.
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

import com.lorvizo.bases.widge.autosize.AutoSizeTextView;
import com.lorvizo.gallery.widge.guide.GuideFrameLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryViewstubGuideLayoutBinding implements ViewBinding {
  @NonNull
  public final GuideFrameLayout rootView;

  @NonNull
  public final FrameLayout guideContainer;

  /**
   * Receives all five children in bind's lookup order; callers get guideContainer as a field and
   * the root through getRoot.
   */
  public GalleryViewstubGuideLayoutBinding(@NonNull GuideFrameLayout rootView,
      @NonNull AppCompatImageView guideArrow, @NonNull AppCompatImageView guideBg,
      @NonNull FrameLayout guideContainer, @NonNull AppCompatImageView guideFace,
      @NonNull AutoSizeTextView guideText) {
    this.rootView = rootView;
    this.guideContainer = guideContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryViewstubGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryViewstubGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so bind receives the GuideFrameLayout itself; addView below needs
    // parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.gallery_viewstub_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryViewstubGuideLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If, for example, guide_face is missing while the earlier three exist, id holds
    // R.id.guide_face at the break and the message names it.
    missingId: {
      id = R.id.guide_arrow;
      AppCompatImageView guideArrow = ViewBindings.findChildViewById(rootView, id);
      if (guideArrow == null) {
        break missingId;
      }

      id = R.id.guide_bg;
      AppCompatImageView guideBg = ViewBindings.findChildViewById(rootView, id);
      if (guideBg == null) {
        break missingId;
      }

      id = R.id.guide_container;
      FrameLayout guideContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideContainer == null) {
        break missingId;
      }

      id = R.id.guide_face;
      AppCompatImageView guideFace = ViewBindings.findChildViewById(rootView, id);
      if (guideFace == null) {
        break missingId;
      }

      id = R.id.guide_text;
      AutoSizeTextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      return new GalleryViewstubGuideLayoutBinding((GuideFrameLayout) rootView, guideArrow, guideBg,
          guideContainer, guideFace, guideText);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource, though
    // each id here is taken from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
