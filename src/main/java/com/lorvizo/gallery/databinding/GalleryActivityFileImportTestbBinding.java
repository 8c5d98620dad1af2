/*
 * Gives typed access to the gallery_activity_file_import_testb layout, whose content area is a
 * WeTabLayout together with a ViewPager2. Both inflate overloads create the tree and pass it to
 * bind, which resolves eleven required ids in a fixed order. The included title layout is handed
 * on to GalleryLayoutSelectedTitleTestbBinding.bind, and the result is stored as a nested binding.
 * The first missing id stops binding and throws NullPointerException naming it. Fields are
 * assigned only in the constructor.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import veldaren.calculatorvault.photovault.hider.R;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvizo.bases.widge.shape.ShapeTextView;
import com.lorvizo.bases.widge.tablayout.WeTabLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryActivityFileImportTestbBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout bottomAdContainer;

  @NonNull
  public final ShapeTextView galleryImport;

  @NonNull
  public final ShapeTextView galleryImportAdjust;

  @NonNull
  public final FrameLayout galleryImportContainer;

  @NonNull
  public final GalleryLayoutSelectedTitleTestbBinding selectedTitle;

  /**
   * Found under the gallery_tab_layout id, not an id matching the field name.
   */
  @NonNull
  public final WeTabLayout tabLayout;

  @NonNull
  public final AppCompatImageView ivToTop;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final ShapeTextView tvDate;

  /**
   * Found under the viewpager id.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the arguments unchecked; bind is the path that ensures each one is non-null before
   * construction.
   */
  public GalleryActivityFileImportTestbBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout bottomAdContainer,
      @NonNull ShapeTextView galleryImport, @NonNull ShapeTextView galleryImportAdjust,
      @NonNull FrameLayout galleryImportContainer,
      @NonNull GalleryLayoutSelectedTitleTestbBinding selectedTitle,
      @NonNull WeTabLayout tabLayout, @NonNull AppCompatImageView ivToTop,
      @NonNull LottieAnimationView progress, @NonNull ShapeTextView tvDate,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.adContainer = adContainer;
    this.bottomAdContainer = bottomAdContainer;
    this.galleryImport = galleryImport;
    this.galleryImportAdjust = galleryImportAdjust;
    this.galleryImportContainer = galleryImportContainer;
    this.selectedTitle = selectedTitle;
    this.tabLayout = tabLayout;
    this.ivToTop = ivToTop;
    this.progress = progress;
    this.tvDate = tvDate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static GalleryActivityFileImportTestbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryActivityFileImportTestbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; when
    // attachToParent is requested, the addView below does the attaching.
    View root = inflater.inflate(R.layout.gallery_activity_file_import_testb, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryActivityFileImportTestbBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the id of a failed lookup survives the break and
    // reaches the message.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bottom_ad_container;
      FrameLayout bottomAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdContainer == null) {
        break missingId;
      }

      id = R.id.gallery_import;
      ShapeTextView galleryImport = ViewBindings.findChildViewById(rootView, id);
      if (galleryImport == null) {
        break missingId;
      }

      id = R.id.gallery_import_adjust;
      ShapeTextView galleryImportAdjust = ViewBindings.findChildViewById(rootView, id);
      if (galleryImportAdjust == null) {
        break missingId;
      }

      id = R.id.gallery_import_container;
      FrameLayout galleryImportContainer = ViewBindings.findChildViewById(rootView, id);
      if (galleryImportContainer == null) {
        break missingId;
      }

      id = R.id.gallery_selected_layout;
      // Only the include's container id is needed here, so it is taken as a plain View; the nested
      // bind resolves what is inside it.
      View gallerySelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (gallerySelectedLayout == null) {
        break missingId;
      }
      // The nested bind runs before the tab layout, pager and other later ids are checked, so
      // anything it throws comes first.
      GalleryLayoutSelectedTitleTestbBinding selectedTitle = GalleryLayoutSelectedTitleTestbBinding.bind(gallerySelectedLayout);

      id = R.id.gallery_tab_layout;
      WeTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.iv_to_top;
      AppCompatImageView ivToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivToTop == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      ShapeTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Checked last, so a layout missing only the pager passes every other lookup before it fails
      // here.
      id = R.id.viewpager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the top element is not a ConstraintLayout;
      // this runs only after every lookup has succeeded.
      return new GalleryActivityFileImportTestbBinding((ConstraintLayout) rootView, adContainer,
          bottomAdContainer, galleryImport, galleryImportAdjust, galleryImportContainer,
          selectedTitle, tabLayout, ivToTop, progress, tvDate, viewPager);
    }
    // id is whichever lookup broke out first; for example, a missing iv_to_top yields its
    // qualified resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
