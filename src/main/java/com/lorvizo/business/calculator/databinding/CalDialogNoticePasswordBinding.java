/*
 * Binds the notice-password dialog, whose root is a MaxHeightFrameLayout, to typed views. inflate
 * loads R.layout.cal_dialog_notice_password and passes the root to bind. bind requires four
 * children: the confirm button, a LottieAnimationView, the notice text and the title. Any absent
 * child ends in a NullPointerException naming its resource.
 */
package com.lorvizo.business.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import veldaren.calculatorvault.photovault.hider.R;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvizo.bases.widge.MaxHeightFrameLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CalDialogNoticePasswordBinding implements ViewBinding {
  @NonNull
  public final MaxHeightFrameLayout rootView;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView titleText;

  public CalDialogNoticePasswordBinding(@NonNull MaxHeightFrameLayout rootView,
      @NonNull ShapeTextView confirmButton, @NonNull LottieAnimationView noticeImage,
      @NonNull TextView noticeText, @NonNull TextView titleText, @NonNull MaxHeightFrameLayout root) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.noticeText = noticeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalDialogNoticePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalDialogNoticePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false here keeps the return value as the layout root. Attaching, when asked, happens
    // separately after inflation.
    View root = inflater.inflate(R.layout.cal_dialog_notice_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalDialogNoticePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so the error path below can name whichever view was
    // missing.
    missingId: {
      id = R.id.common_dialog_confirm;
      ShapeTextView confirmButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The image is found through the inner_img ID and cast to LottieAnimationView. A layout that
      // uses a different widget type there fails with ClassCastException rather than the
      // missing-view error.
      id = R.id.inner_img;
      LottieAnimationView noticeImage = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (noticeImage == null) {
        break missingId;
      }

      id = R.id.inner_notice;
      TextView noticeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.inner_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // root is the same object as rootView, only cast. It is not a child lookup and cannot
      // trigger the null check; a root of another type throws ClassCastException here.
      MaxHeightFrameLayout root = (MaxHeightFrameLayout) rootView;

      return new CalDialogNoticePasswordBinding((MaxHeightFrameLayout) rootView, confirmButton,
          noticeImage, noticeText, titleText, root);
    }
    // Reached only by a break out of the block, when one of the four lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
