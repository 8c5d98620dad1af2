/*
 * Binds the fingerprint notice card, whose root is a FingerprintNoticeComponent. The card holds a
 * background image, a fingerprint icon, a close icon, a description text and a set button.
 * Inflating creates the layout and passes its root to bind. bind requires all five children by id
 * and fails on the first absent one, naming it in a NullPointerException.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import veldaren.calculatorvault.photovault.hider.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvizo.bases.widge.shape.ShapeTextView;
import com.lorvizo.lock.ui.home.component.FingerprintNoticeComponent;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LockViewHomeTipBinding implements ViewBinding {
  /**
   * The custom root view. getRoot returns it, so callers attaching this card get the
   * FingerprintNoticeComponent itself.
   */
  public final FingerprintNoticeComponent rootView;

  public LockViewHomeTipBinding(FingerprintNoticeComponent rootView,
      ShapeableImageView bg, AppCompatImageView finger,
      AppCompatImageView fingerClose, TextView fingerDesc,
      ShapeTextView fingerSet, FingerprintNoticeComponent root) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockViewHomeTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockViewHomeTipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; addView does the attaching when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lock_view_home_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockViewHomeTipBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is bg, finger, finger_close, finger_desc, finger_set. When several
      // children are missing, the message names the earliest one in that order.
      id = R.id.bg;
      ShapeableImageView bg = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.finger;
      AppCompatImageView finger = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (finger == null) {
        break missingId;
      }

      id = R.id.finger_close;
      AppCompatImageView fingerClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fingerClose == null) {
        break missingId;
      }

      id = R.id.finger_desc;
      TextView fingerDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fingerDesc == null) {
        break missingId;
      }

      id = R.id.finger_set;
      ShapeTextView fingerSet = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (fingerSet == null) {
        break missingId;
      }

      // root is the same object as rootView. The cast throws ClassCastException if the layout's
      // top element is not a FingerprintNoticeComponent.
      FingerprintNoticeComponent root = (FingerprintNoticeComponent) rootView;

      return new LockViewHomeTipBinding((FingerprintNoticeComponent) rootView, bg, finger,
          fingerClose, fingerDesc, fingerSet, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
