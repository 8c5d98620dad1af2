/*
 * View binding for the setting_activity_feedback layout, whose root is itself a FeedbackView, so
 * bind does no child lookups. bind casts the root, and rootView and feedbackView end up as the
 * same object.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.FeedbackView;
import androidx.viewbinding.ViewBinding;

import veldaren.calculatorvault.photovault.hider.R;

public final class SettingActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final FeedbackView rootView;

  @NonNull
  public final FeedbackView feedbackView;

  public SettingActivityFeedbackBinding(@NonNull FeedbackView rootView,
      @NonNull FeedbackView feedbackView) {
    this.rootView = rootView;
    this.feedbackView = feedbackView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.setting_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityFeedbackBinding bind(@NonNull View rootView) {
    // Since no children are looked up, a null root and a root that is not a FeedbackView are the
    // only ways bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object passed as rootView in the constructor call below.
    FeedbackView feedbackView = (FeedbackView) rootView;

    return new SettingActivityFeedbackBinding((FeedbackView) rootView, feedbackView);
  }
}
