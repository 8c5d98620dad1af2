/*
 * Binds the activity_splash_new_rtl layout to code in the same two steps as the splash binding
 * above: inflate, then bind. Here the icon is a plain LottieAnimationView. bind confirms the icon
 * and progress views, in that order, before wrapping the ConstraintLayout root, and it throws on
 * the first one missing.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import veldaren.calculatorvault.photovault.hider.R;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivitySplashNewRtlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public static ActivitySplashNewRtlBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here before searching, so the throw after the block names exactly
    // the view that was absent.
    int id;
    missingId: {
      id = R.id.icon;
      // The icon is cast to LottieAnimationView. The layout may use that class or any subclass
      // under this ID.
      LottieAnimationView icon = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = veldaren.calculatorvault.photovault.hider.R.id.progress;
      LottieAnimationView progress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The top element of the layout must be a ConstraintLayout, or this cast throws
      // ClassCastException after both children were found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ActivitySplashNewRtlBinding(root, icon, progress, root);
    }
    // getResourceName returns the ID's full package:type/entry name, which makes the failure
    // message readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivitySplashNewRtlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashNewRtlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so it can be added below only when requested. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(
        veldaren.calculatorvault.photovault.hider.R.layout.activity_splash_new_rtl, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public ActivitySplashNewRtlBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView icon, @NonNull LottieAnimationView progress,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
