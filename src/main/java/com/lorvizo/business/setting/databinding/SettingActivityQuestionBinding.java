/*
 * Gives typed access to the views of the R.layout.setting_activity_question layout, the screen
 * where a question and answer are entered. inflate builds the tree and passes its root to bind.
 * bind looks up each required child by id in a fixed order and throws on the first one it cannot
 * find. Typed references to the inputs, clear icons, selected-question controls, skip and bottom
 * containers, progress animation, ad card and guide stub are kept in public final fields. The root
 * ConstraintLayout is exposed twice, as root and root2, both pointing at the view that was passed
 * to bind.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SettingActivityQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds the ViewStub itself, and no field here refers to views inflated from it.
   */
  @NonNull
  public final ViewStub guide;

  @NonNull
  public final AppCompatImageView pAnswerClear;

  @NonNull
  public final AppCompatImageView pQuestionClear;

  /**
   * Holds a Lottie animation view found under the id progress; starting and stopping the animation
   * is left to whoever uses the binding.
   */
  @NonNull
  public final LottieAnimationView progress;

  /**
   * Bound from the id q_ad_container, so the field name does not match the layout id.
   */
  @NonNull
  public final CardView adContainer;

  @NonNull
  public final AppCompatEditText qAddQuestionInput;

  /**
   * Kept as a plain View because bind does no cast for it, so any view class under that id is
   * accepted.
   */
  @NonNull
  public final View qAddQuestionInputStroke;

  @NonNull
  public final AppCompatEditText qAnswerInput;

  @NonNull
  public final View qAnswerStroke;

  @NonNull
  public final AppCompatImageView qBack;

  @NonNull
  public final FrameLayout qBottomContainer;

  @NonNull
  public final ShapeTextView qGuideConfirm;

  @NonNull
  public final View qSelectedQuestionClick;

  /**
   * Bound from the id spelled q_selected_question_click_smail, so a search for either the field
   * name or the id will not find the other.
   */
  @NonNull
  public final View qSelectedQuestionClickSmall;

  @NonNull
  public final AppCompatImageView qSelectedQuestionIcon;

  @NonNull
  public final TextView qSkip;

  @NonNull
  public final FrameLayout qSkipContainer;

  @NonNull
  public final View qTop;

  /**
   * Refers to the same object as root, because bind sets it by casting rootView instead of looking
   * up an id.
   */
  @NonNull
  public final ConstraintLayout root2;

  @NonNull
  public final ConstraintLayout scrollContainer;

  /**
   * Stores the given references as they are. bind is the path that checks each argument was found
   * and casts it to its type before this runs.
   */
  public SettingActivityQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub guide, @NonNull AppCompatImageView pAnswerClear,
      @NonNull AppCompatImageView pQuestionClear, @NonNull LottieAnimationView progress,
      @NonNull CardView adContainer, @NonNull AppCompatEditText qAddQuestionInput,
      @NonNull View qAddQuestionInputStroke, @NonNull AppCompatEditText qAnswerInput,
      @NonNull View qAnswerStroke, @NonNull AppCompatImageView qBack,
      @NonNull FrameLayout qBottomContainer, @NonNull TextView qDesc,
      @NonNull ShapeTextView qGuideConfirm, @NonNull View qSelectedQuestionClick,
      @NonNull View qSelectedQuestionClickSmall, @NonNull AppCompatImageView qSelectedQuestionIcon,
      @NonNull TextView qSkip, @NonNull FrameLayout qSkipContainer, @NonNull TextView qTitle,
      @NonNull View qTop, @NonNull ConstraintLayout root2,
      @NonNull ConstraintLayout scrollContainer) {
    this.root = rootView;
    this.guide = guide;
    this.pAnswerClear = pAnswerClear;
    this.pQuestionClear = pQuestionClear;
    this.progress = progress;
    this.adContainer = adContainer;
    this.qAddQuestionInput = qAddQuestionInput;
    this.qAddQuestionInputStroke = qAddQuestionInputStroke;
    this.qAnswerInput = qAnswerInput;
    this.qAnswerStroke = qAnswerStroke;
    this.qBack = qBack;
    this.qBottomContainer = qBottomContainer;
    this.qGuideConfirm = qGuideConfirm;
    this.qSelectedQuestionClick = qSelectedQuestionClick;
    this.qSelectedQuestionClickSmall = qSelectedQuestionClickSmall;
    this.qSelectedQuestionIcon = qSelectedQuestionIcon;
    this.qSkip = qSkip;
    this.qSkipContainer = qSkipContainer;
    this.qTop = qTop;
    this.root2 = root2;
    this.scrollContainer = scrollContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SettingActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the returned view is the layout root that bind needs. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.setting_activity_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityQuestionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Each break leaves this block with id set to the view that was missing. Falling through to
    // the return means every lookup succeeded.
    missingId: {
      // guide is checked first, so if it and later views are both absent, the error names guide.
      id = R.id.guide;
      // Each cast assumes the layout declares that id with this class. A mismatch fails with
      // ClassCastException, not with the missing-view exception below.
      ViewStub guide = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.p_answer_clear;
      AppCompatImageView pAnswerClear = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (pAnswerClear == null) {
        break missingId;
      }

      id = R.id.p_question_clear;
      AppCompatImageView pQuestionClear = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (pQuestionClear == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.q_ad_container;
      CardView adContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.q_add_question_input;
      AppCompatEditText qAddQuestionInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (qAddQuestionInput == null) {
        break missingId;
      }

      id = R.id.q_add_question_input_stroke;
      View qAddQuestionInputStroke = ViewBindings.findChildViewById(rootView, id);
      if (qAddQuestionInputStroke == null) {
        break missingId;
      }

      id = R.id.q_answer_input;
      AppCompatEditText qAnswerInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (qAnswerInput == null) {
        break missingId;
      }

      id = R.id.q_answer_stroke;
      View qAnswerStroke = ViewBindings.findChildViewById(rootView, id);
      if (qAnswerStroke == null) {
        break missingId;
      }

      id = R.id.q_back;
      AppCompatImageView qBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (qBack == null) {
        break missingId;
      }

      id = R.id.q_bottom_container;
      FrameLayout qBottomContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (qBottomContainer == null) {
        break missingId;
      }

      // q_desc is required: if it is absent, bind aborts like it does for any other view.
      id = R.id.q_desc;
      TextView qDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qDesc == null) {
        break missingId;
      }

      id = R.id.q_guide_confirm;
      ShapeTextView qGuideConfirm = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (qGuideConfirm == null) {
        break missingId;
      }

      id = R.id.q_selected_question_click;
      View qSelectedQuestionClick = ViewBindings.findChildViewById(rootView, id);
      if (qSelectedQuestionClick == null) {
        break missingId;
      }

      id = R.id.q_selected_question_click_smail;
      View qSelectedQuestionClickSmall = ViewBindings.findChildViewById(rootView, id);
      if (qSelectedQuestionClickSmall == null) {
        break missingId;
      }

      id = R.id.q_selected_question_icon;
      AppCompatImageView qSelectedQuestionIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (qSelectedQuestionIcon == null) {
        break missingId;
      }

      id = R.id.q_skip;
      TextView qSkip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qSkip == null) {
        break missingId;
      }

      id = R.id.q_skip_container;
      FrameLayout qSkipContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (qSkipContainer == null) {
        break missingId;
      }

      // q_title is required in the same way, and a missing q_title stops bind before q_top and
      // scroll_container are checked.
      id = R.id.q_title;
      TextView qTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qTitle == null) {
        break missingId;
      }

      id = R.id.q_top;
      View qTop = ViewBindings.findChildViewById(rootView, id);
      if (qTop == null) {
        break missingId;
      }

      // root2 comes from rootView itself, not from an id lookup. A root that is not a
      // ConstraintLayout fails here with ClassCastException before scroll_container is checked.
      ConstraintLayout root2 = (ConstraintLayout) rootView;

      id = R.id.scroll_container;
      ConstraintLayout scrollContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // Casts rootView again for the root parameter, so root and root2 end up as one
      // ConstraintLayout.
      return new SettingActivityQuestionBinding((ConstraintLayout) rootView, guide, pAnswerClear,
          pQuestionClear, progress, adContainer, qAddQuestionInput, qAddQuestionInputStroke,
          qAnswerInput, qAnswerStroke, qBack, qBottomContainer, qDesc, qGuideConfirm,
          qSelectedQuestionClick, qSelectedQuestionClickSmall, qSelectedQuestionIcon, qSkip,
          qSkipContainer, qTitle, qTop, root2, scrollContainer);
    }
    // Reached only by a break. getResourceName turns the saved id into its package:type/entry
    // name, so when q_back is the first absent view, the message ends in id/q_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
