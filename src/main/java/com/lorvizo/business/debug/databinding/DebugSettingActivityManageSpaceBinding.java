/*
 * Binds the manage-space screen: a LinearLayout with an included title bar and two cards, one for
 * cache and one for data, each built from a ShapeConstraintLayout, an image and two
 * ShapeTextViews. inflate creates the tree and passes it to bind. bind resolves nine ids in a
 * fixed order, wraps the title bar in its own binding, and throws naming the first id that is not
 * found. Every field is final and set once in the constructor.
 */
package com.lorvizo.business.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.databinding.BaseIncludeTitlebarBinding;
import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DebugSettingActivityManageSpaceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeConstraintLayout ctlCache;

  @NonNull
  public final ShapeConstraintLayout ctlData;

  @NonNull
  public final AppCompatImageView ivCache;

  @NonNull
  public final AppCompatImageView ivData;

  @NonNull
  public final BaseIncludeTitlebarBinding spaceTitle;

  @NonNull
  public final ShapeTextView tvCacheContent;

  @NonNull
  public final ShapeTextView tvCacheTitle;

  @NonNull
  public final ShapeTextView tvDataContent;

  @NonNull
  public final ShapeTextView tvDataTitle;

  /**
   * Only stores the ten references; it does no lookups or checks of its own.
   */
  public DebugSettingActivityManageSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeConstraintLayout ctlCache, @NonNull ShapeConstraintLayout ctlData,
      @NonNull AppCompatImageView ivCache, @NonNull AppCompatImageView ivData,
      @NonNull BaseIncludeTitlebarBinding spaceTitle, @NonNull ShapeTextView tvCacheContent,
      @NonNull ShapeTextView tvCacheTitle, @NonNull ShapeTextView tvDataContent,
      @NonNull ShapeTextView tvDataTitle) {
    this.rootView = rootView;
    this.ctlCache = ctlCache;
    this.ctlData = ctlData;
    this.ivCache = ivCache;
    this.ivData = ivData;
    this.spaceTitle = spaceTitle;
    this.tvCacheContent = tvCacheContent;
    this.tvCacheTitle = tvCacheTitle;
    this.tvDataContent = tvDataContent;
    this.tvDataTitle = tvDataTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugSettingActivityManageSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugSettingActivityManageSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.debug_setting_activity_manage_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugSettingActivityManageSpaceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id always holds the lookup in progress, so a break leaves it naming the missing view.
    missingId: {
      // Lookups run in the same order as the fields, so the first absent id in that order is the
      // one reported. For example, with iv_cache and tv_data_title both gone, the message names
      // iv_cache.
      id = R.id.ctl_cache;
      ShapeConstraintLayout ctlCache =
          (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ctlCache == null) {
        break missingId;
      }

      id = R.id.ctl_data;
      ShapeConstraintLayout ctlData =
          (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ctlData == null) {
        break missingId;
      }

      id = R.id.iv_cache;
      // The cast requires an AppCompatImageView under this id; a plain ImageView would throw
      // ClassCastException.
      AppCompatImageView ivCache = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCache == null) {
        break missingId;
      }

      id = R.id.iv_data;
      AppCompatImageView ivData = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivData == null) {
        break missingId;
      }

      // The title bar is found as a plain View because it is an included layout, then wrapped
      // below.
      id = R.id.space_title;
      View spaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (spaceTitle == null) {
        break missingId;
      }
      // Wrapping gives typed access to the title bar's own children through spaceTitle.
      BaseIncludeTitlebarBinding binding_spaceTitle = BaseIncludeTitlebarBinding.bind(spaceTitle);

      // The cache and data cards use ShapeTextView for both title and content, so each cast
      // expects that type.
      id = R.id.tv_cache_content;
      ShapeTextView tvCacheContent = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCacheContent == null) {
        break missingId;
      }

      id = R.id.tv_cache_title;
      ShapeTextView tvCacheTitle = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCacheTitle == null) {
        break missingId;
      }

      id = R.id.tv_data_content;
      ShapeTextView tvDataContent = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDataContent == null) {
        break missingId;
      }

      id = R.id.tv_data_title;
      ShapeTextView tvDataTitle = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDataTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root must be a LinearLayout.
      return new DebugSettingActivityManageSpaceBinding((LinearLayout) rootView, ctlCache, ctlData,
          ivCache, ivData, binding_spaceTitle, tvCacheContent, tvCacheTitle, tvDataContent,
          tvDataTitle);
    }
    // The integer id is turned into its resource name so the failure can be traced to the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
