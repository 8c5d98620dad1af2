/*
 * View binding for the language screen layout. inflate builds the view tree from the layout
 * resource, bind finds every required descendant by id, and the constructor stores each one in a
 * public final field. bind checks the ids one at a time inside a labeled block and leaves it at
 * the first null. The result is either a fully populated binding or a NullPointerException that
 * names the missing id. The root must be a ConstraintLayout.
 */
package com.lorvizo.business.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvizo.bases.widge.recyclerview.NoAnimatorRecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CalActivityLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final View adMask;

  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * Once a ViewStub is inflated it is replaced in the hierarchy, but this field keeps referring to
   * the stub itself.
   */
  @NonNull
  public final ViewStub guide;

  @NonNull
  public final FrameLayout languageAdjustBg;

  @NonNull
  public final AppCompatImageView languageBack;

  @NonNull
  public final NoAnimatorRecyclerView languageList;

  @NonNull
  public final TextView languageTitle;

  @NonNull
  public final View languageTitleDot;

  @NonNull
  public final AppCompatImageView languageTitleOk;

  @NonNull
  public final View placeHolder;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final FrameLayout titleAdjustBg;

  @NonNull
  public final View titleDot;

  @NonNull
  public final AppCompatImageView titleOk;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor only assigns and checks nothing, so direct callers must pass non-null views
   * themselves; bind ensures this for its own calls.
   */
  public CalActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull View adMask, @NonNull FrameLayout bottomContainer,
      @NonNull ViewStub guide, @NonNull FrameLayout languageAdjustBg,
      @NonNull AppCompatImageView languageBack, @NonNull NoAnimatorRecyclerView languageList,
      @NonNull TextView languageTitle, @NonNull View languageTitleDot,
      @NonNull AppCompatImageView languageTitleOk, @NonNull View placeHolder,
      @NonNull LottieAnimationView progress, @NonNull Space spaceTop,
      @NonNull FrameLayout titleAdjustBg, @NonNull View titleDot,
      @NonNull AppCompatImageView titleOk, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adMask = adMask;
    this.bottomContainer = bottomContainer;
    this.guide = guide;
    this.languageAdjustBg = languageAdjustBg;
    this.languageBack = languageBack;
    this.languageList = languageList;
    this.languageTitle = languageTitle;
    this.languageTitleDot = languageTitleDot;
    this.languageTitleOk = languageTitleOk;
    this.placeHolder = placeHolder;
    this.progress = progress;
    this.spaceTop = spaceTop;
    this.titleAdjustBg = titleAdjustBg;
    this.titleDot = titleDot;
    this.titleOk = titleOk;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams until it is added to
    // some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflated root take layout params from it without
    // being added. The addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cal_activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalActivityLanguageBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so that after a break out of missingId the error message
    // names the view that was not found.
    int id;
    // The labeled block acts as a jump: any break skips the return and falls through to the throw
    // below.
    missingId: {
      // Lookups run in this fixed order, and the first missing view ends the checks, so later
      // missing ids are not reported. For example, if ad_container exists but ad_mask does not, id
      // stays R.id.ad_mask and the message ends with a name of the form package:id/ad_mask.
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_mask;
      View adMask = ViewBindings.findChildViewById(rootView, id);
      if (adMask == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.guide;
      ViewStub guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.language_adjust_bg;
      FrameLayout languageAdjustBg = ViewBindings.findChildViewById(rootView, id);
      if (languageAdjustBg == null) {
        break missingId;
      }

      id = R.id.language_back;
      AppCompatImageView languageBack = ViewBindings.findChildViewById(rootView, id);
      if (languageBack == null) {
        break missingId;
      }

      id = R.id.language_list;
      NoAnimatorRecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      id = R.id.language_title;
      TextView languageTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageTitle == null) {
        break missingId;
      }

      id = R.id.language_title_dot;
      View languageTitleDot = ViewBindings.findChildViewById(rootView, id);
      if (languageTitleDot == null) {
        break missingId;
      }

      id = R.id.language_title_ok;
      AppCompatImageView languageTitleOk = ViewBindings.findChildViewById(rootView, id);
      if (languageTitleOk == null) {
        break missingId;
      }

      id = R.id.place_holder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.title_adjust_bg;
      FrameLayout titleAdjustBg = ViewBindings.findChildViewById(rootView, id);
      if (titleAdjustBg == null) {
        break missingId;
      }

      id = R.id.title_dot;
      View titleDot = ViewBindings.findChildViewById(rootView, id);
      if (titleDot == null) {
        break missingId;
      }

      id = R.id.title_ok;
      AppCompatImageView titleOk = ViewBindings.findChildViewById(rootView, id);
      if (titleOk == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This is reached only when all seventeen lookups succeed. The cast to ConstraintLayout
      // throws ClassCastException if the layout root is of another type.
      return new CalActivityLanguageBinding((ConstraintLayout) rootView, adContainer, adMask,
          bottomContainer, guide, languageAdjustBg, languageBack, languageList, languageTitle,
          languageTitleDot, languageTitleOk, placeHolder, progress, spaceTop, titleAdjustBg,
          titleDot, titleOk, titleText);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
