/*
 * Binds the email-confirm fragment layout, a ConstraintLayout root, for inflation and lookup.
 * inflate loads R.layout.cal_fragment_email_confirm and calls bind. bind checks that seven
 * children exist: clear, error text, input, next, title bar, inner container and inner notice. It
 * then builds the binding, and the binding keeps only the root as a field.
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

import com.lorvizo.bases.widge.AppCommonTitleBar;
import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CalFragmentEmailConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CalFragmentEmailConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView clearButton,
      @NonNull TextView errorText, @NonNull AppCompatEditText emailInput,
      @NonNull ShapeTextView nextButton, @NonNull AppCommonTitleBar titleBar,
      @NonNull ShapeConstraintLayout innerContainer, @NonNull TextView innerNotice) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalFragmentEmailConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root without attaching it and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalFragmentEmailConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the fragment's own root. A parent passed here
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.cal_fragment_email_confirm, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch; a null parent is allowed only when attachToParent
      // is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalFragmentEmailConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is the root itself cast to ConstraintLayout, not a child. It is cast before
      // any lookup, so a root of another type throws ClassCastException before any missing child
      // can be reported.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // From here each lookup first stores its ID in id so the failure path can name it. The first
      // null ends the block.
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

      id = R.id.email_title_bar;
      AppCommonTitleBar titleBar = (AppCommonTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.inner_container;
      // The inner container must be a ShapeConstraintLayout; a plain ConstraintLayout under this
      // ID fails the cast.
      ShapeConstraintLayout innerContainer = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.inner_notice;
      TextView innerNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (innerNotice == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as contentLayout, so both arguments refer to the
      // same view.
      return new CalFragmentEmailConfirmBinding(contentLayout, contentLayout,
          clearButton, errorText, emailInput, nextButton, titleBar, innerContainer, innerNotice);
    }
    // Converts the first missing ID to its resource name and throws it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
