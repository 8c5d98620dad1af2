/*
 * Binds the gallery_activity_recycle_bin layout to typed fields. inflate builds the layout and
 * passes its root to bind. bind checks twelve child ids in order and throws a NullPointerException
 * naming the first one that is absent. Otherwise the constructor stores every found view, and
 * screens use these fields instead of repeated findViewById calls, with getRoot supplying the top
 * ConstraintLayout for display.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvizo.bases.widge.SelectedLottieAnimationView;
import com.lorvizo.bases.widge.recyclerview.NoAnimatorRecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryActivityRecycleBinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout bottomAdContainer;

  @NonNull
  public final FrameLayout deleteLayout;

  @NonNull
  public final FrameLayout restoreLayout;

  @NonNull
  public final AppCompatImageView backView;

  @NonNull
  public final AppCompatImageView deleteAllView;

  @NonNull
  public final SelectedLottieAnimationView selectAllView;

  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final LottieAnimationView progressView;

  @NonNull
  public final NoAnimatorRecyclerView filesList;

  @NonNull
  public final TextView titleView;

  /**
   * The constructor only assigns fields; bind is the place where presence and types are checked.
   */
  public GalleryActivityRecycleBinBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout bottomAdContainer,
      @NonNull FrameLayout deleteLayout, @NonNull FrameLayout restoreLayout,
      @NonNull AppCompatImageView backView, @NonNull AppCompatImageView deleteAllView,
      @NonNull SelectedLottieAnimationView selectAllView, @NonNull LinearLayout bottomBarLayout,
      @NonNull LinearLayout selectAllLayout, @NonNull LottieAnimationView progressView,
      @NonNull NoAnimatorRecyclerView filesList, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bottomAdContainer = bottomAdContainer;
    this.deleteLayout = deleteLayout;
    this.restoreLayout = restoreLayout;
    this.backView = backView;
    this.deleteAllView = deleteAllView;
    this.selectAllView = selectAllView;
    this.bottomBarLayout = bottomBarLayout;
    this.selectAllLayout = selectAllLayout;
    this.progressView = progressView;
    this.filesList = filesList;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated top view and not the parent.
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.gallery_activity_recycle_bin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryActivityRecycleBinBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so that the code after the block can report it. For
    // example, if ad_container, bottom_ad_container and fl_delete are found but fl_restore is not,
    // the break leaves id equal to R.id.fl_restore, and that id is what the thrown message names.
    int id;
    missingId: {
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

      id = R.id.fl_delete;
      FrameLayout deleteLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.fl_restore;
      FrameLayout restoreLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (restoreLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView backView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.iv_delete_all;
      AppCompatImageView deleteAllView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteAllView == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      // The view must be the library's SelectedLottieAnimationView type, not just any Lottie view,
      // or this cast fails with ClassCastException before the null check runs.
      SelectedLottieAnimationView selectAllView = (SelectedLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (selectAllView == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout bottomBarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout selectAllLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progressView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rv_files;
      NoAnimatorRecyclerView filesList = (NoAnimatorRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filesList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast requires the layout's top view to
      // be a ConstraintLayout.
      return new GalleryActivityRecycleBinBinding((ConstraintLayout) rootView, adContainer,
          bottomAdContainer, deleteLayout, restoreLayout, backView, deleteAllView, selectAllView,
          bottomBarLayout, selectAllLayout, progressView, filesList, titleView);
    }
    // Turns the stored id into its resource name so that the error says which required view the
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
