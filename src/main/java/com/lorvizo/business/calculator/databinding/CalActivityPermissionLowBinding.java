/*
 * View binding for a second permission screen layout. bind checks twelve descendant views by id,
 * plus the root itself, in a fixed order, and builds the binding only when every one is present.
 * The constructor keeps the root, the lock_content_bg view and the lock_text_container frame as
 * public fields. A missing id ends binding with a NullPointerException that names it.
 */
package com.lorvizo.business.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CalActivityPermissionLowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View lockContentBg;

  @NonNull
  public final FrameLayout lockTextContainer;

  public CalActivityPermissionLowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView goSetting, @NonNull AppCompatImageView ivBack,
      @NonNull TextView lockContent, @NonNull AppCompatImageView lockContentBack,
      @NonNull View lockContentBg, @NonNull AppCompatImageView lockContentIcon,
      @NonNull FrameLayout lockTextContainer, @NonNull ShapeTextView noticeOne,
      @NonNull ShapeTextView noticeThree, @NonNull ShapeTextView noticeTwo,
      @NonNull TextView permissionNoticeText, @NonNull ConstraintLayout rootLayout,
      @NonNull Space space) {
    this.rootView = rootView;
    this.lockContentBg = lockContentBg;
    this.lockTextContainer = lockTextContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalActivityPermissionLowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalActivityPermissionLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does that when asked. In that case parent must
    // be non-null, and otherwise it still supplies layout params.
    View root = inflater.inflate(R.layout.cal_activity_permission_low, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalActivityPermissionLowBinding bind(@NonNull View rootView) {
    // Holds the last id tried, which the throw after the block resolves to a name.
    int id;
    missingId: {
      // Lookups follow this order, so when several views are missing only the earliest one is
      // reported, starting with go_setting.
      id = R.id.go_setting;
      ShapeTextView goSetting = ViewBindings.findChildViewById(rootView, id);
      if (goSetting == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lock_content;
      TextView lockContent = ViewBindings.findChildViewById(rootView, id);
      if (lockContent == null) {
        break missingId;
      }

      id = R.id.lock_content_back;
      AppCompatImageView lockContentBack = ViewBindings.findChildViewById(rootView, id);
      if (lockContentBack == null) {
        break missingId;
      }

      id = R.id.lock_content_bg;
      View lockContentBg = ViewBindings.findChildViewById(rootView, id);
      if (lockContentBg == null) {
        break missingId;
      }

      id = R.id.lock_content_icon;
      AppCompatImageView lockContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockContentIcon == null) {
        break missingId;
      }

      id = R.id.lock_text_container;
      FrameLayout lockTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (lockTextContainer == null) {
        break missingId;
      }

      id = R.id.notice_one;
      ShapeTextView noticeOne = ViewBindings.findChildViewById(rootView, id);
      if (noticeOne == null) {
        break missingId;
      }

      // notice_three is checked before notice_two, so if both are absent the error names
      // notice_three.
      id = R.id.notice_three;
      ShapeTextView noticeThree = ViewBindings.findChildViewById(rootView, id);
      if (noticeThree == null) {
        break missingId;
      }

      id = R.id.notice_two;
      ShapeTextView noticeTwo = ViewBindings.findChildViewById(rootView, id);
      if (noticeTwo == null) {
        break missingId;
      }

      id = R.id.permission_notice_text;
      TextView permissionNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (permissionNoticeText == null) {
        break missingId;
      }

      // root_layout is the root view itself, cast rather than looked up, so rootView and
      // rootLayout reach the constructor as the same object. The cast throws ClassCastException
      // for a root that is not a ConstraintLayout, even before space is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // space is the last requirement: if only it is missing, id is R.id.space when the block is
      // left.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeed. The repeated cast cannot fail here
      // because the same cast already passed above.
      return new CalActivityPermissionLowBinding((ConstraintLayout) rootView, goSetting, ivBack,
          lockContent, lockContentBack, lockContentBg, lockContentIcon, lockTextContainer,
          noticeOne, noticeThree, noticeTwo, permissionNoticeText, rootLayout, space);
    }
    // getResourceName gives a package:id/entry string for the message. It throws
    // Resources.NotFoundException if the id does not belong to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
