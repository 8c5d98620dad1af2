/*
 * Binds the lock_item_lock_app layout, a ConstraintLayout with text, icon, Lottie lock animation
 * and background children. bind resolves six ids in order and then hands the views to the
 * constructor. The root is passed twice, as rootView and as contentLayout, so both fields refer to
 * the same object. A Space with id space must exist for bind to succeed, though the binding keeps
 * no field for it.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvizo.bases.widge.SelectedLottieAnimationView;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LockItemLockAppBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeTextView descText;

  public final ShapeableImageView icon;

  public final SelectedLottieAnimationView lockAnimation;

  public final View lockBackground;

  public final ShapeTextView nameText;

  public final ConstraintLayout contentLayout;

  public LockItemLockAppBinding(ConstraintLayout rootView,
      ShapeTextView descText, ShapeableImageView icon,
      SelectedLottieAnimationView lockAnimation, View lockBackground,
      ShapeTextView nameText, ConstraintLayout contentLayout,
      Space space) {
    this.rootView = rootView;
    this.descText = descText;
    this.icon = icon;
    this.lockAnimation = lockAnimation;
    this.lockBackground = lockBackground;
    this.nameText = nameText;
    this.contentLayout = contentLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockItemLockAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockItemLockAppBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get matching layout parameters, then attaches by hand.
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.lock_item_lock_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemLockAppBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.app_desc;
      ShapeTextView descText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.app_lock;
      SelectedLottieAnimationView lockAnimation = (SelectedLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lockAnimation == null) {
        break missingId;
      }

      id = R.id.app_lock_bg;
      // lockBackground is looked up as a plain View, so no cast can fail for it, only absence.
      View lockBackground = ViewBindings.findChildViewById(rootView, id);
      if (lockBackground == null) {
        break missingId;
      }

      id = R.id.app_name;
      ShapeTextView nameText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // contentLayout is the root itself rather than a child, so it needs no lookup and no null
      // check. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // space lookup runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Because this lookup comes after the cast, a missing Space is reported by name, while a
      // wrong root type fails earlier with a cast error instead.
      id = R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new LockItemLockAppBinding((ConstraintLayout) rootView, descText, icon, lockAnimation,
          lockBackground, nameText, contentLayout, space);
    }
    // Only the first missing id in the order app_desc, app_icon, app_lock, app_lock_bg, app_name,
    // space is reported, because the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
