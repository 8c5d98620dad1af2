/*
 * Binds the intruder-notice dialog layout. inflate builds the view tree and hands it to bind,
 * which checks ten children in a fixed order and constructs the binding only when all are present.
 * The constructor stores the root, the bg layout, three app images, the check and count text
 * views, the notice icon and the close image as public final fields. The notice description and
 * title children are required but not kept, and callers work with the stored views through the
 * fields.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import veldaren.calculatorvault.photovault.hider.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeLinearLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryDialogNoticeIntruderBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout bg;

  @NonNull
  public final ShapeableImageView intruderAppOne;

  @NonNull
  public final ShapeableImageView intruderAppThree;

  @NonNull
  public final ShapeableImageView intruderAppTwo;

  @NonNull
  public final ShapeTextView intruderCheck;

  @NonNull
  public final ShapeTextView intruderNoticeCount;

  @NonNull
  public final ShapeableImageView intruderNoticeIcon;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Takes eleven views but does not assign intruderNoticeDec or intruderNoticeTitle, so the
   * binding has nine fields: the root plus eight children.
   */
  public GalleryDialogNoticeIntruderBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeLinearLayout bg, @NonNull ShapeableImageView intruderAppOne,
      @NonNull ShapeableImageView intruderAppThree, @NonNull ShapeableImageView intruderAppTwo,
      @NonNull ShapeTextView intruderCheck, @NonNull ShapeTextView intruderNoticeCount,
      @NonNull ShapeTextView intruderNoticeDec, @NonNull ShapeableImageView intruderNoticeIcon,
      @NonNull ShapeTextView intruderNoticeTitle, @NonNull AppCompatImageView closeButton) {
    this.rootView = rootView;
    this.bg = bg;
    this.intruderAppOne = intruderAppOne;
    this.intruderAppThree = intruderAppThree;
    this.intruderAppTwo = intruderAppTwo;
    this.intruderCheck = intruderCheck;
    this.intruderNoticeCount = intruderNoticeCount;
    this.intruderNoticeIcon = intruderNoticeIcon;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryDialogNoticeIntruderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryDialogNoticeIntruderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets parent shape the root's layout params. When
    // attachToParent is true, the explicit addView attaches the root and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.gallery_dialog_notice_intruder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryDialogNoticeIntruderBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order, bg first and iv_close last, decides which id appears in the error when
    // more than one child is missing.
    missingId: {
      id = R.id.bg;
      ShapeLinearLayout bg = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.intruder_app_one;
      // If a child with this id has another type, this cast throws ClassCastException instead of
      // the missing-view exception.
      ShapeableImageView intruderAppOne = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (intruderAppOne == null) {
        break missingId;
      }

      id = R.id.intruder_app_three;
      ShapeableImageView intruderAppThree = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (intruderAppThree == null) {
        break missingId;
      }

      id = R.id.intruder_app_two;
      ShapeableImageView intruderAppTwo = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (intruderAppTwo == null) {
        break missingId;
      }

      id = R.id.intruder_check;
      ShapeTextView intruderCheck = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (intruderCheck == null) {
        break missingId;
      }

      id = R.id.intruder_notice_count;
      ShapeTextView intruderNoticeCount = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (intruderNoticeCount == null) {
        break missingId;
      }

      id = R.id.intruder_notice_dec;
      ShapeTextView intruderNoticeDec = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (intruderNoticeDec == null) {
        break missingId;
      }

      id = R.id.intruder_notice_icon;
      ShapeableImageView intruderNoticeIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (intruderNoticeIcon == null) {
        break missingId;
      }

      id = R.id.intruder_notice_title;
      ShapeTextView intruderNoticeTitle = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (intruderNoticeTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // The view found under iv_close is stored in the field closeButton, so the field name and
      // the id differ for this one child.
      AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The app image arguments are passed in one, three, two order to match the constructor's
      // parameter order, not numeric order.
      return new GalleryDialogNoticeIntruderBinding((ShapeConstraintLayout) rootView, bg,
          intruderAppOne, intruderAppThree, intruderAppTwo, intruderCheck, intruderNoticeCount,
          intruderNoticeDec, intruderNoticeIcon, intruderNoticeTitle, closeButton);
    }
    // Reached only after a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
