/*
 * Binds the forget-password dialog layout, a ShapeConstraintLayout root, to typed references for
 * its cancel and confirm buttons. inflate creates the tree from
 * R.layout.cal_dialog_forget_password and delegates to bind. bind requires five children (cancel,
 * confirm, content text, icon and title) to be present before it constructs the binding. The class
 * exposes only the root and the two buttons as fields.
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

public final class CalDialogForgetPasswordBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final ShapeTextView confirmButton;

  public CalDialogForgetPasswordBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView cancelButton, @NonNull ShapeTextView confirmButton,
      @NonNull TextView contentText, @NonNull AppCompatImageView iconImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalDialogForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller decides where it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalDialogForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed attach=false so that the returned view is the layout root, not the
    // parent. bind depends on getting that root.
    View root = inflater.inflate(R.layout.cal_dialog_forget_password, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this branch, so a null parent is allowed only when
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalDialogForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the lookups in declaration order: cancel, confirm, content, icon,
    // title. The first null jumps past the return to the error path with id naming that view.
    missingId: {
      id = R.id.common_dialog_cancel;
      ShapeTextView cancelButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.common_dialog_confirm;
      ShapeTextView confirmButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.common_dialog_content;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The icon is checked like every other child, so a layout without it makes bind throw. This
      // is true even though no field keeps the icon.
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

      return new CalDialogForgetPasswordBinding((ShapeConstraintLayout) rootView, cancelButton,
          confirmButton, contentText, iconImage, titleText);
    }
    // getResourceName itself throws Resources.NotFoundException if the ID is not found in these
    // resources. Otherwise the message ends with the view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
