/*
 * Gives typed access to the views of the main settings screen, built from
 * R.layout.setting_activity_settings. inflate creates the tree and passes its root to bind. bind
 * looks up the back button, purchase frame, settings list, remove-ad text and title by id, and
 * throws on the first one that is missing. The binding keeps the root ConstraintLayout plus typed
 * fields for the back button, purchase frame, list and remove-ad text.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.lorvizo.bases.widge.shape.ShapeFrameLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SettingActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Bound from ll_purchase. Every field in this binding drops the iv_, ll_, rv_ or tv_ prefix of
   * its layout id.
   */
  @NonNull
  public final ShapeFrameLayout purchaseLayout;

  @NonNull
  public final NoAnimatorRecyclerView settingsList;

  @NonNull
  public final AppCompatTextView removeAdText;

  public SettingActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull ShapeFrameLayout purchaseLayout,
      @NonNull NoAnimatorRecyclerView settingsList, @NonNull AppCompatTextView removeAdText,
      @NonNull TextView title) {
    this.root = rootView;
    this.back = back;
    this.purchaseLayout = purchaseLayout;
    this.settingsList = settingsList;
    this.removeAdText = removeAdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SettingActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are created for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the layout root, not the parent, is handed to bind. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.setting_activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivitySettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if iv_back and tv_title are both absent, the
      // message names iv_back.
      id = R.id.iv_back;
      AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ll_purchase;
      ShapeFrameLayout purchaseLayout = (ShapeFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (purchaseLayout == null) {
        break missingId;
      }

      id = R.id.rv_settings;
      NoAnimatorRecyclerView settingsList = (NoAnimatorRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (settingsList == null) {
        break missingId;
      }

      id = R.id.tv_remove_ad;
      AppCompatTextView removeAdText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (removeAdText == null) {
        break missingId;
      }

      // tv_title is required, so bind throws if it is missing, just as it does for the other four.
      id = R.id.tv_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout. Any other root class throws
      // ClassCastException here, only after all the lookups have passed.
      return new SettingActivitySettingsBinding((ConstraintLayout) rootView, back, purchaseLayout,
          settingsList, removeAdText, title);
    }
    // The message is built from the full resource name of the first missing id, for example one
    // ending in id/rv_settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
