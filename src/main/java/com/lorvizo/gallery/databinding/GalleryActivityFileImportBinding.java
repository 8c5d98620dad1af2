/*
 * Wraps the gallery_activity_file_import layout, whose root is a ConstraintLayout, in a binding
 * that exposes its views as typed final fields. inflate creates the tree and hands it to bind, and
 * bind also accepts a tree built elsewhere. bind resolves each required id in sequence. For the
 * included selected-title layout, it finds the container view and delegates to
 * GalleryLayoutSelectedTitleBinding.bind for the nested fields. The first id that cannot be found
 * aborts the binding with a NullPointerException naming that id.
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

import veldaren.calculatorvault.photovault.hider.R;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvizo.bases.widge.fastscroll.views.FastScrollRecyclerView;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryActivityFileImportBinding implements ViewBinding {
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
  public final FastScrollRecyclerView galleryList;

  /**
   * Nested binding for the included layout, found under the gallery_selected_layout id rather than
   * an id matching this field's name.
   */
  @NonNull
  public final GalleryLayoutSelectedTitleBinding selectedTitle;

  @NonNull
  public final AppCompatImageView ivToTop;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final ShapeTextView tvDate;

  /**
   * Assigns the arguments without validation; bind is what guarantees they are all non-null and
   * come from the same tree.
   */
  public GalleryActivityFileImportBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout bottomAdContainer,
      @NonNull ShapeTextView galleryImport, @NonNull ShapeTextView galleryImportAdjust,
      @NonNull FrameLayout galleryImportContainer, @NonNull FastScrollRecyclerView galleryList,
      @NonNull GalleryLayoutSelectedTitleBinding selectedTitle,
      @NonNull AppCompatImageView ivToTop, @NonNull LottieAnimationView progress,
      @NonNull ShapeTextView tvDate) {
    this.root = root;
    this.adContainer = adContainer;
    this.bottomAdContainer = bottomAdContainer;
    this.galleryImport = galleryImport;
    this.galleryImportAdjust = galleryImportAdjust;
    this.galleryImportContainer = galleryImportContainer;
    this.galleryList = galleryList;
    this.selectedTitle = selectedTitle;
    this.ivToTop = ivToTop;
    this.progress = progress;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static GalleryActivityFileImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryActivityFileImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout root, so bind sees the
    // ConstraintLayout even when a parent is given; parent still supplies layout params.
    View root = inflater.inflate(R.layout.gallery_activity_file_import, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryActivityFileImportBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that a break leaves the failing id here for the message at
    // the end.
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

      id = R.id.gallery_list;
      FastScrollRecyclerView galleryList = ViewBindings.findChildViewById(rootView, id);
      if (galleryList == null) {
        break missingId;
      }

      id = R.id.gallery_selected_layout;
      // The include's container is looked up as a plain View because only its id matters here; its
      // inner views are resolved by the nested bind on the next step.
      View galleryselectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryselectedLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything the nested bind throws happens before
      // iv_to_top, progress and tv_date are checked.
      GalleryLayoutSelectedTitleBinding selectedTitle = GalleryLayoutSelectedTitleBinding.bind(galleryselectedLayout);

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

      // Reached only after all ten lookups succeed; the cast of rootView throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new GalleryActivityFileImportBinding((ConstraintLayout) rootView, adContainer,
          bottomAdContainer, galleryImport, galleryImportAdjust, galleryImportContainer, galleryList,
          selectedTitle, ivToTop, progress, tvDate);
    }
    // After a break, id still holds the failed lookup; for example, a missing tv_date leaves id at
    // R.id.tv_date, and the message ends in that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
