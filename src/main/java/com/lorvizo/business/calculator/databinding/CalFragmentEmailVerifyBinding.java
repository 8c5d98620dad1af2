/*
 * Binds the email-verify fragment layout, a ConstraintLayout root, and exposes the input, error
 * text, next, back and resend controls, plus two text views and a scroll container. inflate loads
 * R.layout.cal_fragment_email_verify and calls bind. bind requires nine children and builds the
 * binding only if all of them are present. The resend control is a CountDownTextView.
 */
package com.lorvizo.business.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.countdown.CountDownTextView;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CalFragmentEmailVerifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Assigned from the root in bind, so it is always the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final ShapeTextView nextButton;

  /**
   * Filled by bind from the view with ID inner_notice. The view with ID email_title is passed to
   * the constructor as emailTitle and not kept.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ConstraintLayout scrollContainer;

  @NonNull
  public final TextView notReceivedCodeText;

  @NonNull
  public final CountDownTextView resendButton;

  /**
   * Parameter order must match the call in bind: both layout parameters take the root, followed by
   * error, input, next, email title, title text, back, scroll container, not-received text and
   * resend.
   */
  public CalFragmentEmailVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView errorText,
      @NonNull AppCompatEditText emailInput, @NonNull ShapeTextView nextButton,
      @NonNull TextView emailTitle, @NonNull TextView titleText,
      @NonNull AppCompatImageView backButton, @NonNull ConstraintLayout scrollContainer,
      @NonNull TextView notReceivedCodeText, @NonNull CountDownTextView resendButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.errorText = errorText;
    this.emailInput = emailInput;
    this.nextButton = nextButton;
    this.titleText = titleText;
    this.backButton = backButton;
    this.scrollContainer = scrollContainer;
    this.notReceivedCodeText = notReceivedCodeText;
    this.resendButton = resendButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalFragmentEmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalFragmentEmailVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind always receives the layout root. Any attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.cal_fragment_email_verify, parent, false);
    if (attachToParent) {
      // A null parent here throws, so attachToParent=true needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalFragmentEmailVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException before any child check.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Each lookup stores its ID first; the first null breaks out with id naming that view. The
      // order runs error, input, next, email title, inner notice, back, scroll container,
      // not-received text, resend.
      id = R.id.email_error_text;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.email_input;
      AppCompatEditText emailInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_next;
      ShapeTextView nextButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.inner_notice;
      // The inner_notice view is the one that becomes the titleText field.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.q_back;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ConstraintLayout scrollContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.verify_notreceiver_code;
      TextView notReceivedCodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notReceivedCodeText == null) {
        break missingId;
      }

      id = R.id.verify_send;
      // The resend view must be a CountDownTextView, or the cast fails before the null check.
      CountDownTextView resendButton = (CountDownTextView) ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      // Runs only after all nine views are found; the root is supplied as both rootView and
      // contentLayout.
      return new CalFragmentEmailVerifyBinding(contentLayout, contentLayout, errorText,
          emailInput, nextButton, emailTitle, titleText, backButton, scrollContainer,
          notReceivedCodeText, resendButton);
    }
    // Reached only through a break, and reports the first missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
