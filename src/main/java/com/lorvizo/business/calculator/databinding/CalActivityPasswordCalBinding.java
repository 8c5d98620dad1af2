/*
 * View binding for the password calculator screen. bind locates each required view under the root,
 * wraps the included calculator layout in its own binding, and hands all of them to the
 * constructor. A missing id stops binding at that view and throws a NullPointerException naming
 * it. The root must be a ConstraintLayout.
 */
package com.lorvizo.business.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvizo.bases.widge.SafeLottieAnimationView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CalActivityPasswordCalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final FrameLayout bottomAdContainer;

  @NonNull
  public final SafeLottieAnimationView calEqualLottie;

  /**
   * Nested binding for the included layout, so its views are reached through this object rather
   * than as direct fields.
   */
  @NonNull
  public final CalLayoutCalculationBinding calculator;

  @NonNull
  public final AppCompatImageView goSetPassword;

  @NonNull
  public final LottieAnimationView progress;

  public CalActivityPasswordCalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull FrameLayout bottomAdContainer,
      @NonNull SafeLottieAnimationView calEqualLottie,
      @NonNull CalLayoutCalculationBinding calculator, @NonNull AppCompatImageView goSetPassword,
      @NonNull LottieAnimationView progress) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bottomAdContainer = bottomAdContainer;
    this.calEqualLottie = calEqualLottie;
    this.calculator = calculator;
    this.goSetPassword = goSetPassword;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalActivityPasswordCalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalActivityPasswordCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching happens through the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cal_activity_password_cal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalActivityPasswordCalBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.ad_container;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bottom_ad_container;
      FrameLayout bottomAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdContainer == null) {
        break missingId;
      }

      id = R.id.cal_equal_lottie;
      SafeLottieAnimationView calEqualLottie = ViewBindings.findChildViewById(rootView, id);
      if (calEqualLottie == null) {
        break missingId;
      }

      id = R.id.calculator;
      // The include is looked up as a plain View, because only its existence and root are needed
      // here; its children are resolved by the nested bind.
      View calculator = ViewBindings.findChildViewById(rootView, id);
      if (calculator == null) {
        break missingId;
      }
      // The nested bind runs right away, and any exception it throws propagates unchanged before
      // go_set_password and progress are checked.
      CalLayoutCalculationBinding calculatorBinding = CalLayoutCalculationBinding.bind(calculator);

      id = R.id.go_set_password;
      AppCompatImageView goSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (goSetPassword == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // This is reached only after all six lookups and the nested bind succeed. The root cast
      // throws ClassCastException for a root that is not a ConstraintLayout.
      return new CalActivityPasswordCalBinding((ConstraintLayout) rootView, adContainer,
          bottomAdContainer, calEqualLottie, calculatorBinding, goSetPassword, progress);
    }
    // For example, if only progress is missing, id is R.id.progress here and the message ends with
    // its package:id/progress name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
