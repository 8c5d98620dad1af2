/*
 * Binds the slideshow screen layout, a FrameLayout root holding a close view and a SafeViewPager.
 * Both inflate methods end in bind, which finds the two children in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.viewpager.SafeViewPager;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryFragmentSlideshowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View viewClose;

  @NonNull
  public final SafeViewPager vpSlide;

  public GalleryFragmentSlideshowBinding(@NonNull FrameLayout rootView, @NonNull View viewClose,
      @NonNull SafeViewPager vpSlide) {
    this.rootView = rootView;
    this.viewClose = viewClose;
    this.vpSlide = vpSlide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFragmentSlideshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFragmentSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachment false so the call returns the inflated root, which bind expects.
    View root = inflater.inflate(R.layout.gallery_fragment_slideshow, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFragmentSlideshowBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.view_close;
      // viewClose is taken as a plain View, so any view type with this id passes.
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.vp_slide;
      SafeViewPager vpSlide = (SafeViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpSlide == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout.
      return new GalleryFragmentSlideshowBinding((FrameLayout) rootView, viewClose, vpSlide);
    }
    // The message names view_close or vp_slide, whichever was reached first without a match.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
