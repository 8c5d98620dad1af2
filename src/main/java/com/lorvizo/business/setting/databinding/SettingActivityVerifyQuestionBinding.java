/*
 * Gives typed access to the views of the screen where the answer to a stored question is checked,
 * built from R.layout.setting_activity_verify_question. inflate creates the tree and passes its
 * root to bind. bind takes the root ConstraintLayout as contentLayout, then looks up the scroll
 * container, clear icon, error text, answer input, back button, confirm button, question view and
 * title by id, and throws on the first one missing. root and contentLayout both point at the view
 * that was passed to bind.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SettingActivityVerifyQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Refers to the same object as root, because bind assigns it from rootView without an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A NestedScrollView under the id scroll_container. The question screen binds the same id name
   * as a ConstraintLayout, so the type depends on which layout is bound.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final AppCompatImageView answerClear;

  @NonNull
  public final TextView answerError;

  @NonNull
  public final AppCompatEditText answerInput;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ShapeTextView confirm;

  /**
   * A ShapeTextView that shows the question, not a string holding it.
   */
  @NonNull
  public final ShapeTextView question;

  public SettingActivityVerifyQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull NestedScrollView scrollContainer,
      @NonNull AppCompatImageView answerClear, @NonNull TextView answerError,
      @NonNull AppCompatEditText answerInput, @NonNull AppCompatImageView back,
      @NonNull ShapeTextView confirm, @NonNull ShapeTextView question, @NonNull TextView title) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.scrollContainer = scrollContainer;
    this.answerClear = answerClear;
    this.answerError = answerError;
    this.answerInput = answerInput;
    this.back = back;
    this.confirm = confirm;
    this.question = question;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SettingActivityVerifyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are created for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityVerifyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that bind receives the layout root. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.setting_activity_verify_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityVerifyQuestionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-id check.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.vq_answer_clear;
      AppCompatImageView answerClear = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (answerClear == null) {
        break missingId;
      }

      // The error text is required, so bind fails if the layout has no vq_answer_error.
      id = R.id.vq_answer_error;
      TextView answerError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (answerError == null) {
        break missingId;
      }

      id = R.id.vq_answer_input;
      AppCompatEditText answerInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (answerInput == null) {
        break missingId;
      }

      id = R.id.vq_back;
      AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.vq_confirm;
      ShapeTextView confirm = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.vq_question;
      ShapeTextView question = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // vq_title is checked last, so it is reported only when every earlier view was found.
      id = R.id.vq_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Passes rootView twice, once cast as the root and once already held as contentLayout, so
      // both fields share one ConstraintLayout.
      return new SettingActivityVerifyQuestionBinding((ConstraintLayout) rootView, contentLayout,
          scrollContainer, answerClear, answerError, answerInput, back, confirm, question, title);
    }
    // Reached only by a break. The message ends with the entry name of the first missing id, such
    // as id/vq_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
