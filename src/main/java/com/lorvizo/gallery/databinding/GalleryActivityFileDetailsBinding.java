/*
 * Binds the views of the gallery_activity_file_details layout to typed final fields, so callers
 * reach them without repeated lookups. Both inflate overloads build the tree and end in bind, and
 * bind can also take a tree that was inflated elsewhere. bind looks up each required child in a
 * fixed order. It stops at the first one it cannot find and throws NullPointerException naming
 * that id; otherwise it builds one instance holding every view. The fields are set only in the
 * constructor, so an instance describes exactly one view tree.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import veldaren.calculatorvault.photovault.hider.R;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvizo.bases.widge.SelectedLottieAnimationView;
import com.lorvizo.bases.widge.viewpager.DisableScrollViewPager;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryActivityFileDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout bottomAdContainer;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final LinearLayout bottomRoot;

  /**
   * Holds the same object as root below: bind casts the one rootView for both arguments, and
   * getRoot returns this field.
   */
  @NonNull
  public final FrameLayout rootAlias;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout containerSlide;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final SelectedLottieAnimationView ivSelect;

  @NonNull
  public final AppCompatImageView ivSlide;

  @NonNull
  public final View maskTop;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DisableScrollViewPager vpDetails;

  /**
   * Stores each argument as given, without checks; the non-null contract rests on the caller, and
   * bind meets it by rejecting any missing view before it constructs anything.
   */
  public GalleryActivityFileDetailsBinding(@NonNull FrameLayout rootAlias,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout bottomAdContainer,
      @NonNull FrameLayout bottomContainer, @NonNull LinearLayout bottomRoot,
      @NonNull FrameLayout root, @NonNull FrameLayout containerSlide,
      @NonNull AppCompatImageView ivBack, @NonNull SelectedLottieAnimationView ivSelect,
      @NonNull AppCompatImageView ivSlide, @NonNull View maskTop,
      @NonNull LottieAnimationView progress, @NonNull LinearLayout toolbar, @NonNull TextView tvTitle,
      @NonNull DisableScrollViewPager vpDetails) {
    this.rootAlias = rootAlias;
    this.adContainer = adContainer;
    this.bottomAdContainer = bottomAdContainer;
    this.bottomContainer = bottomContainer;
    this.bottomRoot = bottomRoot;
    this.root = root;
    this.containerSlide = containerSlide;
    this.ivBack = ivBack;
    this.ivSelect = ivSelect;
    this.ivSlide = ivSlide;
    this.maskTop = maskTop;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.vpDetails = vpDetails;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootAlias;
  }

  @NonNull
  public static GalleryActivityFileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the tree is detached and its root's layout params come
    // only from the XML, because no parent is there to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryActivityFileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater still uses parent to build layout
    // params while the explicit addView below does the attaching; the returned view is therefore
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.gallery_activity_file_details, parent, false);
    if (attachToParent) {
      // Whenever attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryActivityFileDetailsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed, and the error message below reports that id.
    int id;
    missingId: {
      id = R.id.ad_container;
      // findChildViewById searches below rootView and never matches rootView itself, which is why
      // root is taken by a cast instead of a lookup.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bottom_ad_container;
      FrameLayout bottomAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_root;
      LinearLayout bottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomRoot == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a FrameLayout. Because it
      // sits between lookups, a wrong root type fails before container_slide and the later ids are
      // checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.container_slide;
      FrameLayout containerSlide = ViewBindings.findChildViewById(rootView, id);
      if (containerSlide == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_select;
      SelectedLottieAnimationView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_slide;
      AppCompatImageView ivSlide = ViewBindings.findChildViewById(rootView, id);
      if (ivSlide == null) {
        break missingId;
      }

      id = R.id.mask_top;
      View maskTop = ViewBindings.findChildViewById(rootView, id);
      if (maskTop == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_details;
      DisableScrollViewPager vpDetails = ViewBindings.findChildViewById(rootView, id);
      if (vpDetails == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the first argument and root are the same
      // cast of rootView.
      return new GalleryActivityFileDetailsBinding((FrameLayout) rootView, adContainer,
          bottomAdContainer, bottomContainer, bottomRoot, root, containerSlide, ivBack, ivSelect,
          ivSlide, maskTop, progress, toolbar, tvTitle, vpDetails);
    }
    // Yields a qualified resource name for the failed id. For example, if iv_back and tv_title are
    // both absent, the block breaks at iv_back, since it is checked first, and only iv_back's name
    // appears.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException at bind time, instead of as a
    // null field that would fail later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
