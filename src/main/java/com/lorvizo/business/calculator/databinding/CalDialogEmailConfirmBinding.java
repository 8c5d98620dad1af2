/*
 * Binds the email-confirm dialog layout to typed view references. inflate builds the tree from
 * R.layout.cal_dialog_email_confirm and passes its root to bind. bind looks up the four required
 * children by ID, casts the root to ShapeConstraintLayout and hands everything to the constructor.
 * The confirm view must be a CountDownTextView and the cancel view a ShapeTextView, or the casts
 * in bind fail.
 */
package com.lorvizo.business.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.countdown.CountDownTextView;
import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CalDialogEmailConfirmBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final CountDownTextView confirmButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  public CalDialogEmailConfirmBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView cancelButton, @NonNull CountDownTextView confirmButton,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalDialogEmailConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent-derived layout params and stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalDialogEmailConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the returned view is this layout's own root, which
    // is what bind expects. Passing parent still lets it generate layout params for that root.
    View root = inflater.inflate(R.layout.cal_dialog_email_confirm, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalDialogEmailConfirmBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. When a lookup returns null and the break leaves the
    // labeled block, id still holds the failing view's ID. Checks run in order, so only the first
    // missing view is reported.
    int id;
    missingId: {
      id = R.id.common_dialog_cancel;
      ShapeTextView cancelButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.common_dialog_confirm;
      CountDownTextView confirmButton = (CountDownTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.common_dialog_content;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.common_dialog_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CalDialogEmailConfirmBinding((ShapeConstraintLayout) rootView, cancelButton,
          confirmButton, contentText, titleText);
    }
    // getResourceName turns the numeric ID into its full resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
