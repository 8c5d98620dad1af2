/*
 * View binding for a loading screen whose only required descendant is the progress animation view.
 * bind checks that it exists under a ConstraintLayout root, and the binding exposes only the root.
 */
package com.lorvizo.business.calculator.databinding;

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

public final class CalActivitySelfunlockLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CalActivitySelfunlockLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView progress) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalActivitySelfunlockLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalActivitySelfunlockLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. addView attaches when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cal_activity_selfunlock_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalActivitySelfunlockLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a failure always leaves id as R.id.progress, so the message always
      // names the progress view.
      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CalActivitySelfunlockLoadingBinding((ConstraintLayout) rootView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
