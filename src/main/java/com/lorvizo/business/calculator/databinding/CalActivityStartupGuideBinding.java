/*
 * View binding for the startup guide layout. inflate builds the tree, bind finds ten required
 * views by id under a LinearLayout root, and the constructor publishes each one as a public final
 * field. Lookups run in a fixed order inside a labeled block, and the first missing view ends the
 * block with a NullPointerException naming that id. A binding returned by bind therefore never
 * holds a null field.
 */
package com.lorvizo.business.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import veldaren.calculatorvault.photovault.hider.R;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvizo.bases.widge.shape.ShapeTextView;
import com.lorvizo.calculator.widge.ViewPageIndicator;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CalActivityStartupGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout guideAdContainer;

  @NonNull
  public final FrameLayout guideBottomActionContainer;

  @NonNull
  public final FrameLayout guideBottomContainer;

  /**
   * Custom indicator widget; guide_indicator_one and guide_indicator_two are looked up separately
   * as plain views.
   */
  @NonNull
  public final ViewPageIndicator guideIndicatorContainer;

  @NonNull
  public final View guideIndicatorOne;

  @NonNull
  public final View guideIndicatorTwo;

  @NonNull
  public final ShapeTextView guideNext;

  @NonNull
  public final TextView guideSkip;

  @NonNull
  public final ViewPager2 guideViewpage;

  @NonNull
  public final LottieAnimationView progress;

  /**
   * The constructor stores the views as given without checks; bind is the path that ensures each
   * one is non-null.
   */
  public CalActivityStartupGuideBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout guideAdContainer, @NonNull FrameLayout guideBottomActionContainer,
      @NonNull FrameLayout guideBottomContainer,
      @NonNull ViewPageIndicator guideIndicatorContainer, @NonNull View guideIndicatorOne,
      @NonNull View guideIndicatorTwo, @NonNull ShapeTextView guideNext,
      @NonNull TextView guideSkip, @NonNull ViewPager2 guideViewpage,
      @NonNull LottieAnimationView progress) {
    this.rootView = rootView;
    this.guideAdContainer = guideAdContainer;
    this.guideBottomActionContainer = guideBottomActionContainer;
    this.guideBottomContainer = guideBottomContainer;
    this.guideIndicatorContainer = guideIndicatorContainer;
    this.guideIndicatorOne = guideIndicatorOne;
    this.guideIndicatorTwo = guideIndicatorTwo;
    this.guideNext = guideNext;
    this.guideSkip = guideSkip;
    this.guideViewpage = guideViewpage;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment, so the root gets no layout params from
   * a container.
   */
  @NonNull
  public static CalActivityStartupGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalActivityStartupGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the parent only provides layout params. addView
    // attaches it when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.cal_activity_startup_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalActivityStartupGuideBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it holds the id that was not found.
    int id;
    missingId: {
      // For example, if guide_skip and guide_viewpage are both absent, the checks stop at
      // guide_skip and only that id is named.
      id = R.id.guide_ad_container;
      FrameLayout guideAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideAdContainer == null) {
        break missingId;
      }

      id = R.id.guide_bottom_action_container;
      FrameLayout guideBottomActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideBottomActionContainer == null) {
        break missingId;
      }

      id = R.id.guide_bottom_container;
      FrameLayout guideBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideBottomContainer == null) {
        break missingId;
      }

      id = R.id.guide_indicator_container;
      ViewPageIndicator guideIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.guide_indicator_one;
      View guideIndicatorOne = ViewBindings.findChildViewById(rootView, id);
      if (guideIndicatorOne == null) {
        break missingId;
      }

      id = R.id.guide_indicator_two;
      View guideIndicatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (guideIndicatorTwo == null) {
        break missingId;
      }

      id = R.id.guide_next;
      ShapeTextView guideNext = ViewBindings.findChildViewById(rootView, id);
      if (guideNext == null) {
        break missingId;
      }

      id = R.id.guide_skip;
      TextView guideSkip = ViewBindings.findChildViewById(rootView, id);
      if (guideSkip == null) {
        break missingId;
      }

      id = R.id.guide_viewpage;
      // The generic lookup is assigned to a ViewPager2, so a view of another class under this id
      // fails with ClassCastException at this assignment.
      ViewPager2 guideViewpage = ViewBindings.findChildViewById(rootView, id);
      if (guideViewpage == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // All ten views exist at this point. Casting the root throws ClassCastException if it is not
      // a LinearLayout.
      return new CalActivityStartupGuideBinding((LinearLayout) rootView, guideAdContainer,
          guideBottomActionContainer, guideBottomContainer, guideIndicatorContainer,
          guideIndicatorOne, guideIndicatorTwo, guideNext, guideSkip, guideViewpage, progress);
    }
    // The numeric id is turned into a package:id/entry name. If the id is unknown to these
    // resources, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
