/*
 * View binding for the fb_view_feedback layout, whose root is a LinearLayout. inflate always
 * inflates without attaching, adds the root to the parent itself when asked, and then passes the
 * root to bind. bind looks up each required child by ID in a fixed order and builds the binding
 * from them; if any child is absent it throws a NullPointerException naming the first ID that was
 * not found. Of the views bind finds, callers reach only rootView, vLine and viewInput through
 * fields.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import veldaren.calculatorvault.photovault.hider.R;

import com.aa.bd.view.RateLayout;

public final class FbViewFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View vLine;

  @NonNull
  public final View viewInput;

  /**
   * The constructor receives every view bind found, including the root a second time as
   * viewFeedback, and stores three of them.
   */
  public FbViewFeedbackBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etInput,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivTitle,
      @NonNull RateLayout rateLayout, @NonNull RecyclerView rvPhoto,
      @NonNull RecyclerView rvReason, @NonNull AppCompatTextView tvSubmit,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvWarning,
      @NonNull View vLine, @NonNull LinearLayout viewFeedback, @NonNull View viewInput) {
    this.rootView = rootView;
    this.vLine = vLine;
    this.viewInput = viewInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FbViewFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbViewFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then adding by hand, returns the layout's own root
    // rather than the parent, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fb_view_feedback, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbViewFeedbackBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one ends in the exception below.
    int id;
    // The labeled block lets each failed lookup jump to the shared exception code below, with id
    // still holding the ID that was not found.
    missingId: {
      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_title;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rate_layout;
      RateLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.rv_reason;
      RecyclerView rvReason = ViewBindings.findChildViewById(rootView, id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      AppCompatTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root doubles as viewFeedback, so bind requires rootView to be a LinearLayout; any
      // other root fails this cast with ClassCastException instead of the missing-view message.
      LinearLayout viewFeedback = (LinearLayout) rootView;

      id = R.id.view_input;
      View viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      return new FbViewFeedbackBinding((LinearLayout) rootView, etInput, guideEnd, guideStart,
          ivBack, ivTitle, rateLayout, rvPhoto, rvReason, tvSubmit, tvTitle, tvWarning, vLine,
          viewFeedback, viewInput);
    }
    // For example, if rv_reason is absent, id still equals R.id.rv_reason here, and
    // getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
