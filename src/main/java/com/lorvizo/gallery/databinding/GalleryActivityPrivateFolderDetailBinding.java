/*
 * Gives typed access to the views of the gallery_activity_private_folder_detail layout. inflate
 * builds the layout and passes its root to bind. bind looks up fourteen child views by id, in a
 * fixed order, and throws on the first one that is absent. When every lookup succeeds, the
 * constructor stores those views and then looks up the notice bar and its text itself. All fields
 * are final, so each one keeps pointing at the same view for the life of the binding, and getRoot
 * hands the top view to whoever places it on screen.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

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

public final class GalleryActivityPrivateFolderDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionMoreView;

  @NonNull
  public final AppCompatImageView actionSlideView;

  @NonNull
  public final AppCompatImageView actionSortView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout bottomAdContainer;

  /**
   * The list is the library's FastScrollRecyclerView subclass, so callers reach its fast-scroll
   * API directly through this field without a cast.
   */
  @NonNull
  public final FastScrollRecyclerView galleryList;

  @NonNull
  public final TextView galleryMediaCountView;

  /**
   * The stub must exist when bind runs. Once a screen inflates it, the stub leaves the view
   * hierarchy, but this field still refers to the stub object and not to the inflated view.
   */
  @NonNull
  public final ViewStub selectedLayoutStub;

  @NonNull
  public final AppCompatImageView systemBackView;

  @NonNull
  public final TextView galleryTitleView;

  @NonNull
  public final AppCompatImageView homeFolderAddView;

  @NonNull
  public final AppCompatImageView toTopView;

  @NonNull
  public final LottieAnimationView progressView;

  @NonNull
  public final ShapeTextView dateView;

  /**
   * The bar naming the folder the list shows; the screen shows or hides it and listens to its
   * clicks. Found in the constructor, so it too is never null.
   */
  @NonNull
  public final View noticeLayout;

  @NonNull
  public final TextView noticeText;

  /**
   * The constructor does no lookups or checks for the fourteen views it receives, so the non-null
   * promise on those fields holds only because callers, normally bind, pass views that were
   * already checked.
   */
  public GalleryActivityPrivateFolderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionMoreView, @NonNull AppCompatImageView actionSlideView,
      @NonNull AppCompatImageView actionSortView, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout bottomAdContainer, @NonNull FastScrollRecyclerView galleryList,
      @NonNull TextView galleryMediaCountView, @NonNull ViewStub selectedLayoutStub,
      @NonNull AppCompatImageView systemBackView, @NonNull TextView galleryTitleView,
      @NonNull AppCompatImageView homeFolderAddView, @NonNull AppCompatImageView toTopView,
      @NonNull LottieAnimationView progressView, @NonNull ShapeTextView dateView) {
    this.rootView = rootView;
    this.actionMoreView = actionMoreView;
    this.actionSlideView = actionSlideView;
    this.actionSortView = actionSortView;
    this.adContainer = adContainer;
    this.bottomAdContainer = bottomAdContainer;
    this.galleryList = galleryList;
    this.galleryMediaCountView = galleryMediaCountView;
    this.selectedLayoutStub = selectedLayoutStub;
    this.systemBackView = systemBackView;
    this.galleryTitleView = galleryTitleView;
    this.homeFolderAddView = homeFolderAddView;
    this.toTopView = toTopView;
    this.progressView = progressView;
    this.dateView = dateView;
    // Unlike the fields above, these two come from findViewById on the root with no presence check
    // inside bind's labelled block. bind therefore never throws over notice_layout or notice_text.
    // findViewById also matches the root itself, not only its descendants.
    this.noticeLayout = rootView.findViewById(R.id.notice_layout);
    this.noticeText = rootView.findViewById(R.id.notice_text);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryActivityPrivateFolderDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no parent-derived layout params and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryActivityPrivateFolderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own top view and not the
    // parent, which bind needs for its root cast. A parent, when given, only supplies layout
    // params. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.gallery_activity_private_folder_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryActivityPrivateFolderDetailBinding bind(@NonNull View rootView) {
    // id always holds the id currently being searched. A null lookup runs break missingId, which
    // leaves the block with id still naming that view for the error below. For example, if
    // action_more and action_slide are found but action_sort is not, id equals R.id.action_sort at
    // the break.
    int id;
    missingId: {
      id = R.id.action_more;
      // ViewBindings.findChildViewById searches under rootView. Each cast assumes the layout
      // declares that view type and throws ClassCastException if it does not.
      AppCompatImageView actionMoreView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionMoreView == null) {
        break missingId;
      }

      id = R.id.action_slide;
      AppCompatImageView actionSlideView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionSlideView == null) {
        break missingId;
      }

      id = R.id.action_sort;
      AppCompatImageView actionSortView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionSortView == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bottom_ad_container;
      FrameLayout bottomAdContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomAdContainer == null) {
        break missingId;
      }

      id = R.id.gallery_list;
      FastScrollRecyclerView galleryList = (FastScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (galleryList == null) {
        break missingId;
      }

      id = R.id.gallery_media_count;
      TextView galleryMediaCountView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (galleryMediaCountView == null) {
        break missingId;
      }

      id = R.id.gallery_selected_layout;
      ViewStub selectedLayoutStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (selectedLayoutStub == null) {
        break missingId;
      }

      id = R.id.gallery_system_back;
      AppCompatImageView systemBackView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (systemBackView == null) {
        break missingId;
      }

      id = R.id.gallery_title;
      TextView galleryTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (galleryTitleView == null) {
        break missingId;
      }

      id = R.id.home_folder_add;
      AppCompatImageView homeFolderAddView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeFolderAddView == null) {
        break missingId;
      }

      id = R.id.iv_to_top;
      AppCompatImageView toTopView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (toTopView == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progressView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      ShapeTextView dateView = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. The root cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new GalleryActivityPrivateFolderDetailBinding((ConstraintLayout) rootView,
          actionMoreView, actionSlideView, actionSortView, adContainer, bottomAdContainer,
          galleryList, galleryMediaCountView, selectedLayoutStub, systemBackView, galleryTitleView,
          homeFolderAddView, toTopView, progressView, dateView);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/action_sort, so the exception message names exactly the first view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
