/*
 * Wraps the header section of the lock window: the action and error tips, the app icon,
 * fingerprint hints, a forgot-password icon and a PIN indicator. It can be inflated on its own or
 * bound to an existing header, as the app window binding does for its included header. bind checks
 * each id in order and throws on the first one that is missing.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvizo.bases.widge.autosize.AutoSizeGestureTextView;
import com.lorvizo.bases.widge.shape.ShapeTextView;
import com.talvelor.gesture.view.pincode.PinNumberIndicatorView;
import com.talvelor.gesture.view.textview.GestureChangeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LockNewWindowHeaderViewBinding implements ViewBinding {
  /**
   * The header root; rootLayout below refers to this same ConstraintLayout object.
   */
  public final ConstraintLayout rootView;

  public final AutoSizeGestureTextView actionTip;

  public final ShapeableImageView appIcon;

  public final GestureChangeTextView errorTip;

  public final AppCompatImageView fingerprintIconLeft;

  public final ShapeTextView fingerprintTipPopGuideH;

  public final FrameLayout fingerprintTipPopGuideHC;

  public final AppCompatImageView headerForgetPassword;

  public final PinNumberIndicatorView indicator;

  /**
   * Same object as rootView, cast in bind from the view passed in, so changing the properties of
   * one changes the other.
   */
  public final ConstraintLayout rootLayout;

  public LockNewWindowHeaderViewBinding(ConstraintLayout rootView,
      AutoSizeGestureTextView actionTip, ShapeableImageView appIcon,
      GestureChangeTextView errorTip, AppCompatImageView fingerprintIconLeft,
      ShapeTextView fingerprintTipPopGuideH,
      FrameLayout fingerprintTipPopGuideHC,
      AppCompatImageView headerForgetPassword,
      PinNumberIndicatorView indicator, ConstraintLayout rootLayout,
      Space topAction) {
    this.rootView = rootView;
    this.actionTip = actionTip;
    this.appIcon = appIcon;
    this.errorTip = errorTip;
    this.fingerprintIconLeft = fingerprintIconLeft;
    this.fingerprintTipPopGuideH = fingerprintTipPopGuideH;
    this.fingerprintTipPopGuideHC = fingerprintTipPopGuideHC;
    this.headerForgetPassword = headerForgetPassword;
    this.indicator = indicator;
    this.rootLayout = rootLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockNewWindowHeaderViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockNewWindowHeaderViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only provides layout params here. Attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lock_new_window_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockNewWindowHeaderViewBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_tip;
      // Each cast relies on the id holding the matching custom view type. A view of a different
      // type throws ClassCastException at this point, rather than a missing-view exception.
      AutoSizeGestureTextView actionTip = (AutoSizeGestureTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionTip == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ShapeableImageView appIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.error_tip;
      // error_tip is expected to be a GestureChangeTextView here, while the merge password title
      // binding binds the same id name as a plain TextView.
      GestureChangeTextView errorTip = (GestureChangeTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTip == null) {
        break missingId;
      }

      id = R.id.fingerprint_icon_left;
      AppCompatImageView fingerprintIconLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIconLeft == null) {
        break missingId;
      }

      id = R.id.fingerprint_tip_pop_guide_h;
      ShapeTextView fingerprintTipPopGuideH = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (fingerprintTipPopGuideH == null) {
        break missingId;
      }

      id = R.id.fingerprint_tip_pop_guide_h_c;
      FrameLayout fingerprintTipPopGuideHC = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fingerprintTipPopGuideHC == null) {
        break missingId;
      }

      id = R.id.header_forget_password;
      AppCompatImageView headerForgetPassword = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerForgetPassword == null) {
        break missingId;
      }

      id = R.id.indicator;
      PinNumberIndicatorView indicator = (PinNumberIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // This cast runs before top_action is checked, so a root that is not a ConstraintLayout
      // fails with ClassCastException even when top_action is also absent.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.top_action;
      // top_action must be present as a Space for bind to succeed. It is the last check, so its
      // absence is reported only when every earlier id was found.
      Space topAction = (Space) ViewBindings.findChildViewById(rootView, id);
      if (topAction == null) {
        break missingId;
      }

      return new LockNewWindowHeaderViewBinding((ConstraintLayout) rootView, actionTip, appIcon,
          errorTip, fingerprintIconLeft, fingerprintTipPopGuideH, fingerprintTipPopGuideHC,
          headerForgetPassword, indicator, rootLayout, topAction);
    }
    // The resource name, a package prefix followed by something like id/indicator, lets the
    // message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
