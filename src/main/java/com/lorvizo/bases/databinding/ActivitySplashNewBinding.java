/*
 * Binds the activity_splash_new layout to code. inflate builds the view tree and passes its root
 * to bind. bind checks, in order, that the icon and progress animation views exist, then wraps the
 * root ConstraintLayout. The first absent view ends the checks with an exception naming its
 * resource, so a binding exists only for a complete layout.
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
import com.lorvizo.bases.widge.SafeLottieAnimationView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivitySplashNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public static ActivitySplashNewBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so a break out of the labeled block reaches the
    // throw carrying the absent view's ID. For example, if icon is found but progress is not, id
    // is R.id.progress.
    int id;
    missingId: {
      id = R.id.icon;
      // The icon must be a SafeLottieAnimationView. A view of another class under this ID fails
      // this cast with ClassCastException, not with the missing-view error below.
      SafeLottieAnimationView icon = (SafeLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = veldaren.calculatorvault.photovault.hider.R.id.progress;
      LottieAnimationView progress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ActivitySplashNewBinding(root, icon, progress, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout parameters. The view is added below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(
        veldaren.calculatorvault.photovault.hider.R.layout.activity_splash_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public ActivitySplashNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SafeLottieAnimationView icon, @NonNull LottieAnimationView progress,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
