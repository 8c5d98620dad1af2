/*
 * View binding for the setting_activity_manage_space layout, whose root is a LinearLayout holding
 * cache and data rows and an included title bar. inflate creates the root unattached, adds it to
 * the parent when asked, and passes it to bind. bind looks up the children by ID in a fixed order,
 * wraps space_title in a nested BaseIncludeTitlebarBinding before continuing, and throws a
 * NullPointerException naming the first missing ID. Callers reach both row containers, both
 * content texts and the title bar binding through the fields.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.databinding.BaseIncludeTitlebarBinding;
import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

public final class SettingActivityManageSpaceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeConstraintLayout ctlCache;

  @NonNull
  public final ShapeConstraintLayout ctlData;

  /**
   * The title bar is a nested binding, so its inner views are reached through this object rather
   * than through fields of this class.
   */
  @NonNull
  public final BaseIncludeTitlebarBinding spaceTitle;

  @NonNull
  public final ShapeTextView tvCacheContent;

  @NonNull
  public final ShapeTextView tvDataContent;

  public SettingActivityManageSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeConstraintLayout ctlCache, @NonNull ShapeConstraintLayout ctlData,
      @NonNull AppCompatImageView cacheClear, @NonNull AppCompatImageView dataClear,
      @NonNull BaseIncludeTitlebarBinding spaceTitle, @NonNull ShapeTextView tvCacheContent,
      @NonNull ShapeTextView tvCacheTitle, @NonNull ShapeTextView tvDataContent,
      @NonNull ShapeTextView tvDataTitle) {
    this.rootView = rootView;
    this.ctlCache = ctlCache;
    this.ctlData = ctlData;
    this.spaceTitle = spaceTitle;
    this.tvCacheContent = tvCacheContent;
    this.tvDataContent = tvDataContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityManageSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityManageSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; the addView below does that when asked.
    View root = inflater.inflate(R.layout.setting_activity_manage_space, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityManageSpaceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.ctl_cache;
      ShapeConstraintLayout ctlCache = ViewBindings.findChildViewById(rootView, id);
      if (ctlCache == null) {
        break missingId;
      }

      id = R.id.ctl_data;
      ShapeConstraintLayout ctlData = ViewBindings.findChildViewById(rootView, id);
      if (ctlData == null) {
        break missingId;
      }

      // The view with ID iv_cache is passed as cacheClear, and iv_data below as dataClear.
      id = R.id.iv_cache;
      AppCompatImageView cacheClear = ViewBindings.findChildViewById(rootView, id);
      if (cacheClear == null) {
        break missingId;
      }

      id = R.id.iv_data;
      AppCompatImageView dataClear = ViewBindings.findChildViewById(rootView, id);
      if (dataClear == null) {
        break missingId;
      }

      id = R.id.space_title;
      View spaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (spaceTitle == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises comes before
      // tv_cache_content is checked.
      BaseIncludeTitlebarBinding binding_spaceTitle = BaseIncludeTitlebarBinding.bind(spaceTitle);

      id = R.id.tv_cache_content;
      ShapeTextView tvCacheContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheContent == null) {
        break missingId;
      }

      id = R.id.tv_cache_title;
      ShapeTextView tvCacheTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheTitle == null) {
        break missingId;
      }

      id = R.id.tv_data_content;
      ShapeTextView tvDataContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDataContent == null) {
        break missingId;
      }

      id = R.id.tv_data_title;
      ShapeTextView tvDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException after all
      // lookups succeed.
      return new SettingActivityManageSpaceBinding((LinearLayout) rootView, ctlCache, ctlData,
          cacheClear, dataClear, binding_spaceTitle, tvCacheContent, tvCacheTitle, tvDataContent,
          tvDataTitle);
    }
    // The resource name of the ID that failed to resolve is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
