/*
 * Binds the gallery_item_home_head_action layout, rooted at a ShapeLinearLayout, to seven typed
 * children, among them a LottieAnimationView and a ConstraintLayout. The inflate overloads inflate
 * detached, optionally add the root to a parent and pass it to bind. bind checks the IDs in order
 * and builds an instance only when all seven were found; otherwise it throws naming the first one
 * that was not.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import veldaren.calculatorvault.photovault.hider.R;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvizo.bases.widge.shape.ShapeLinearLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBindings;

public final class GalleryItemHomeHeadActionBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout root;

  @NonNull
  public final ShapeTextView homeActionCloudBackupProgress;

  @NonNull
  public final LottieAnimationView homeActionCloudInBackup;

  @NonNull
  public final AppCompatImageView homeActionFlag;

  @NonNull
  public final ShapeTextView homeActionIntruder;

  @NonNull
  public final ShapeTextView homeActionLock;

  @NonNull
  public final ConstraintLayout homeActionSetting;

  @NonNull
  public final AppCompatImageView homeActionSettingIcon;

  public GalleryItemHomeHeadActionBinding(@NonNull ShapeLinearLayout root,
      @NonNull ShapeTextView homeActionCloudBackupProgress,
      @NonNull LottieAnimationView homeActionCloudInBackup,
      @NonNull AppCompatImageView homeActionFlag, @NonNull ShapeTextView homeActionIntruder,
      @NonNull ShapeTextView homeActionLock, @NonNull ConstraintLayout homeActionSetting,
      @NonNull AppCompatImageView homeActionSettingIcon) {
    this.root = root;
    this.homeActionCloudBackupProgress = homeActionCloudBackupProgress;
    this.homeActionCloudInBackup = homeActionCloudInBackup;
    this.homeActionFlag = homeActionFlag;
    this.homeActionIntruder = homeActionIntruder;
    this.homeActionLock = homeActionLock;
    this.homeActionSetting = homeActionSetting;
    this.homeActionSettingIcon = homeActionSettingIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Uses a null parent, so the root receives no container layout params and is left detached.
   */
  @NonNull
  public static GalleryItemHomeHeadActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemHomeHeadActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the value passed to bind is the layout root, not parent. The manual
    // addView means attachToParent true only works with a non-null parent.
    View root = inflater.inflate(R.layout.gallery_item_home_head_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemHomeHeadActionBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it still holds the ID that returned
    // null.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView but not rootView itself, returning
      // null when no view carries the ID.
      id = R.id.home_action_cloud_backup_progress;
      ShapeTextView homeActionCloudBackupProgress = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (homeActionCloudBackupProgress == null) {
        break missingId;
      }

      id = R.id.home_action_cloud_in_backup;
      LottieAnimationView homeActionCloudInBackup = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (homeActionCloudInBackup == null) {
        break missingId;
      }

      id = R.id.home_action_flag;
      AppCompatImageView homeActionFlag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeActionFlag == null) {
        break missingId;
      }

      id = R.id.home_action_intruder;
      ShapeTextView homeActionIntruder = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (homeActionIntruder == null) {
        break missingId;
      }

      // For a layout missing only home_action_lock, four lookups succeed and this fifth one breaks
      // out with id equal to R.id.home_action_lock; the setting and setting icon lookups are
      // skipped.
      id = R.id.home_action_lock;
      ShapeTextView homeActionLock = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (homeActionLock == null) {
        break missingId;
      }

      id = R.id.home_action_setting;
      ConstraintLayout homeActionSetting = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeActionSetting == null) {
        break missingId;
      }

      id = R.id.home_action_setting_icon;
      AppCompatImageView homeActionSettingIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeActionSettingIcon == null) {
        break missingId;
      }

      // A root of a type other than ShapeLinearLayout makes this cast throw ClassCastException
      // before any instance exists.
      return new GalleryItemHomeHeadActionBinding((ShapeLinearLayout) rootView,
          homeActionCloudBackupProgress, homeActionCloudInBackup, homeActionFlag, homeActionIntruder,
          homeActionLock, homeActionSetting, homeActionSettingIcon);
    }
    // getResourceName gives the full package:id/entry name, so the exception text identifies the
    // absent view by its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
