/*
 * Binds the gallery_activity_main layout, a ConstraintLayout screen with action icons, two ad
 * containers, a fast-scroll list and two ViewStubs, to typed final fields. inflate builds the tree
 * and calls bind. bind requires fourteen child ids in order and throws NullPointerException naming
 * the first one that is absent. Some views are required by bind and passed to the constructor yet
 * get no field, so their presence is enforced without exposing them. The ViewStub fields keep the
 * stub objects found at bind time, and because the fields are final they do not follow any later
 * inflation.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvizo.bases.widge.fastscroll.views.FastScrollRecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView actionMore;

  @NonNull
  public final FrameLayout actionSetting;

  @NonNull
  public final AppCompatImageView actionSort;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout bottomAdContainer;

  @NonNull
  public final View homeActionSettingRedDot;

  @NonNull
  public final AppCompatImageView homeFolderAdd;

  /**
   * A ViewStub reference. Inflating a stub replaces it in the hierarchy, but this field keeps
   * pointing at the stub object, so inflated content must be reached some other way.
   */
  @NonNull
  public final ViewStub homeGuideContainer;

  @NonNull
  public final FastScrollRecyclerView homeList;

  /**
   * Same as homeGuideContainer: a stub reference captured at bind time, not the view it may later
   * inflate into.
   */
  @NonNull
  public final ViewStub homeSelectedLayout;

  @NonNull
  public final AppCompatImageView ivToTop;

  @NonNull
  public final LottieAnimationView progress;

  // actionSettingIcon, rootAlias and homeTitle are looked up but not kept.
  public GalleryActivityMainBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView actionMore, @NonNull FrameLayout actionSetting,
      @NonNull AppCompatImageView actionSettingIcon, @NonNull AppCompatImageView actionSort,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout bottomAdContainer,
      @NonNull View homeActionSettingRedDot, @NonNull AppCompatImageView homeFolderAdd,
      @NonNull ViewStub homeGuideContainer, @NonNull FastScrollRecyclerView homeList,
      @NonNull ConstraintLayout rootAlias, @NonNull ViewStub homeSelectedLayout,
      @NonNull AppCompatImageView homeTitle, @NonNull AppCompatImageView ivToTop,
      @NonNull LottieAnimationView progress) {
    this.root = root;
    this.actionMore = actionMore;
    this.actionSetting = actionSetting;
    this.actionSort = actionSort;
    this.adContainer = adContainer;
    this.bottomAdContainer = bottomAdContainer;
    this.homeActionSettingRedDot = homeActionSettingRedDot;
    this.homeFolderAdd = homeFolderAdd;
    this.homeGuideContainer = homeGuideContainer;
    this.homeList = homeList;
    this.homeSelectedLayout = homeSelectedLayout;
    this.ivToTop = ivToTop;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the first constructor argument; bind passes the same cast of rootView as both that
    // argument and the unstored rootAlias.
    return root;
  }

  @NonNull
  public static GalleryActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root; with a parent given, the parent
    // only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.gallery_activity_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the one that failed.
    int id;
    missingId: {
      id = R.id.action_more;
      AppCompatImageView actionMore = ViewBindings.findChildViewById(rootView, id);
      if (actionMore == null) {
        break missingId;
      }

      id = R.id.action_setting;
      FrameLayout actionSetting = ViewBindings.findChildViewById(rootView, id);
      if (actionSetting == null) {
        break missingId;
      }

      // Required even though no field keeps it: a layout without action_setting_icon fails binding
      // here.
      id = R.id.action_setting_icon;
      AppCompatImageView actionSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionSettingIcon == null) {
        break missingId;
      }

      id = R.id.action_sort;
      AppCompatImageView actionSort = ViewBindings.findChildViewById(rootView, id);
      if (actionSort == null) {
        break missingId;
      }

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

      id = R.id.home_action_setting_red_dot;
      View homeActionSettingRedDot = ViewBindings.findChildViewById(rootView, id);
      if (homeActionSettingRedDot == null) {
        break missingId;
      }

      id = R.id.home_folder_add;
      AppCompatImageView homeFolderAdd = ViewBindings.findChildViewById(rootView, id);
      if (homeFolderAdd == null) {
        break missingId;
      }

      id = R.id.home_guide_container;
      // Looked up as a ViewStub, so the stub must still be in the tree when bind runs; called
      // through inflate, bind runs right after inflation, before anything could replace it.
      ViewStub homeGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeGuideContainer == null) {
        break missingId;
      }

      id = R.id.home_list;
      FastScrollRecyclerView homeList = ViewBindings.findChildViewById(rootView, id);
      if (homeList == null) {
        break missingId;
      }

      // Cast between lookups, so a wrong root type throws ClassCastException before
      // home_selected_layout and the later ids are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.home_selected_layout;
      ViewStub homeSelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectedLayout == null) {
        break missingId;
      }

      id = R.id.home_title;
      // Checked and passed to the constructor but not stored, so a missing home_title still aborts
      // binding.
      AppCompatImageView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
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

      // The first argument and root are the same cast view, and only the first is stored.
      return new GalleryActivityMainBinding((ConstraintLayout) rootView, actionMore, actionSetting,
          actionSettingIcon, actionSort, adContainer, bottomAdContainer, homeActionSettingRedDot,
          homeFolderAdd, homeGuideContainer, homeList, root, homeSelectedLayout, homeTitle, ivToTop,
          progress);
    }
    // For example, if both home_list and progress are missing, home_list is checked first, so only
    // its qualified name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
