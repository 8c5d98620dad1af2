/*
 * Binds the dialog for choosing how to reset a password, rooted in a ShapeConstraintLayout.
 * inflate loads R.layout.cal_dialog_select_resetpwd_type and calls bind. bind requires five
 * children: an icon, a title, a close image and two reset buttons, one for email and one for a
 * question. The constructor keeps the root, an image view and the two reset buttons as fields.
 */
package com.lorvizo.business.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CalDialogSelectResetpwdTypeBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ShapeTextView resetByEmailButton;

  @NonNull
  public final ShapeTextView resetByQuestionButton;

  /**
   * Parameter order must match the call in bind: root, icon, title, close image, email button,
   * question button. The two image parameters share a type, so swapping them would still compile.
   */
  public CalDialogSelectResetpwdTypeBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull TextView titleText,
      @NonNull AppCompatImageView closeImage, @NonNull ShapeTextView resetByEmailButton,
      @NonNull ShapeTextView resetByQuestionButton) {
    this.rootView = rootView;
    this.iconImage = closeImage;
    this.resetByEmailButton = resetByEmailButton;
    this.resetByQuestionButton = resetByQuestionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalDialogSelectResetpwdTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalDialogSelectResetpwdTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false keeps the returned view as the layout root. Attaching is done by hand when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.cal_dialog_select_resetpwd_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalDialogSelectResetpwdTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup so the error path can name the first absent view.
    // Lookups run icon, title, close, email, question.
    missingId: {
      id = R.id.common_dialog_icon;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.common_dialog_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The close image is required like the others. A layout without dialog_close fails bind even
      // when the other four views exist.
      id = R.id.dialog_close;
      AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.reset_by_email;
      ShapeTextView resetByEmailButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (resetByEmailButton == null) {
        break missingId;
      }

      id = R.id.reset_by_question;
      ShapeTextView resetByQuestionButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (resetByQuestionButton == null) {
        break missingId;
      }

      // The cast to ShapeConstraintLayout happens only after all five children are found, so a
      // wrong root type surfaces only in a complete layout.
      return new CalDialogSelectResetpwdTypeBinding((ShapeConstraintLayout) rootView, iconImage,
          titleText, closeImage, resetByEmailButton, resetByQuestionButton);
    }
    // Reached only by a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
