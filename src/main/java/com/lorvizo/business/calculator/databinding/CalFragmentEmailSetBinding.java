/*
 * Binds the email-set fragment layout, a ConstraintLayout root, and exposes its input, error text,
 * clear and next controls, selected-email text, title bar and scroll container as typed fields.
 * inflate loads R.layout.cal_fragment_email_set and hands the root to bind. bind finds nine
 * children in a fixed order before calling the constructor, and throws on the first one that is
 * absent. contentLayout and rootView end up as the same object.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.AppCommonTitleBar;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CalFragmentEmailSetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set by bind from the root itself, so it is the same view as rootView, not a nested container.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final ShapeTextView nextButton;

  @NonNull
  public final TextView selectedEmailText;

  @NonNull
  public final AppCommonTitleBar titleBar;

  @NonNull
  public final ConstraintLayout scrollContainer;

  /**
   * bind passes arguments in this exact order; each position's type must line up. emailTitle and
   * innerNotice are accepted here, but no field stores them.
   */
  public CalFragmentEmailSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView clearButton,
      @NonNull TextView errorText, @NonNull AppCompatEditText emailInput,
      @NonNull ShapeTextView nextButton, @NonNull TextView selectedEmailText,
      @NonNull AppCompatTextView emailTitle, @NonNull AppCommonTitleBar titleBar,
      @NonNull AppCompatTextView innerNotice, @NonNull ConstraintLayout scrollContainer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.clearButton = clearButton;
    this.errorText = errorText;
    this.emailInput = emailInput;
    this.nextButton = nextButton;
    this.selectedEmailText = selectedEmailText;
    this.titleBar = titleBar;
    this.scrollContainer = scrollContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalFragmentEmailSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalFragmentEmailSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false ensures the returned view is the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.cal_fragment_email_set, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalFragmentEmailSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first, before any ID is assigned. A wrong root type throws
      // ClassCastException, not the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Lookup order is clear, error, input, next, selected, title, title bar, inner notice,
      // scroll container. Each ID is stored before its lookup so the first failure can be named.
      id = R.id.email_clear;
      AppCompatImageView clearButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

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

      id = R.id.email_selected;
      // The selected-email text is a required child; a layout without email_selected fails bind.
      TextView selectedEmailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedEmailText == null) {
        break missingId;
      }

      id = R.id.email_title;
      AppCompatTextView emailTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.email_title_bar;
      AppCommonTitleBar titleBar = (AppCommonTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.inner_notice;
      // inner_notice must be an AppCompatTextView here, so a plain TextView under this ID fails
      // the cast.
      AppCompatTextView innerNotice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (innerNotice == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      // The scroll container is a child ConstraintLayout found by ID. It is a different view from
      // contentLayout, which is the root.
      ConstraintLayout scrollContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root fills both of the first two
      // parameters.
      return new CalFragmentEmailSetBinding(contentLayout, contentLayout, clearButton,
          errorText, emailInput, nextButton, selectedEmailText, emailTitle, titleBar, innerNotice,
          scrollContainer);
    }
    // Turns the first missing view's numeric ID into a resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
