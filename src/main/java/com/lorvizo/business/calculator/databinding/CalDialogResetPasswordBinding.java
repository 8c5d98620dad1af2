/*
 * Binds the reset-password dialog layout to three typed views under a ShapeConstraintLayout root.
 * inflate loads R.layout.cal_dialog_reset_password and delegates to bind. bind finds the views by
 * the email_notice_btn, email_notice_text and email_notice_title IDs. The button is a
 * CountDownTextView; the two texts are ShapeTextViews.
 */
package com.lorvizo.business.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.countdown.CountDownTextView;
import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CalDialogResetPasswordBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final CountDownTextView noticeButton;

  @NonNull
  public final ShapeTextView noticeText;

  @NonNull
  public final ShapeTextView titleText;

  public CalDialogResetPasswordBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull CountDownTextView noticeButton, @NonNull ShapeTextView noticeText,
      @NonNull ShapeTextView titleText) {
    this.rootView = rootView;
    this.noticeButton = noticeButton;
    this.noticeText = noticeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalDialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalDialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind always receives the layout root itself. The optional
    // addView follows.
    View root = inflater.inflate(R.layout.cal_dialog_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalDialogResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button, text, title. On the first null, control leaves the block with id set to
    // that view's ID.
    missingId: {
      id = R.id.email_notice_btn;
      CountDownTextView noticeButton = (CountDownTextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeButton == null) {
        break missingId;
      }

      id = R.id.email_notice_text;
      ShapeTextView noticeText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.email_notice_title;
      ShapeTextView titleText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires the inflated root to be a
      // ShapeConstraintLayout.
      return new CalDialogResetPasswordBinding((ShapeConstraintLayout) rootView, noticeButton,
          noticeText, titleText);
    }
    // Builds the message from the resource name of the first missing view and reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
