/*
 * Holds typed references to the five child views of the lock_item_intreder_image layout, plus its
 * ShapeConstraintLayout root. Both inflate overloads end in bind, which looks up each child by id
 * in a fixed order. It then either builds the binding or throws, naming the first id it could not
 * find. The fields are final, so a binding stays tied to one inflated view tree.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import veldaren.calculatorvault.photovault.hider.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvizo.bases.widge.SelectedLottieAnimationView;
import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LockItemIntrederImageBinding implements ViewBinding {
  public final ShapeConstraintLayout rootView;

  public final ShapeTextView dateText;

  public final ShapeableImageView image;

  public final ShapeTextView lockAppText;

  public final ShapeableImageView lockAppIcon;

  public final SelectedLottieAnimationView selectAnimation;

  public LockItemIntrederImageBinding(ShapeConstraintLayout rootView,
      ShapeTextView dateText, ShapeableImageView image,
      ShapeTextView lockAppText, ShapeableImageView lockAppIcon,
      SelectedLottieAnimationView selectAnimation) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.image = image;
    this.lockAppText = lockAppText;
    this.lockAppIcon = lockAppIcon;
    this.selectAnimation = selectAnimation;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockItemIntrederImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockItemIntrederImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a non-null parent still lets the root take layout
    // parameters from parent, and the attach step is left to the addView below. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.lock_item_intreder_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemIntrederImageBinding bind(View rootView) {
    int id;
    // The labeled block sends every failed lookup to the shared error path below. id is set before
    // each lookup so that this path reports the exact id that failed.
    missingId: {
      id = R.id.intruder_date;
      ShapeTextView dateText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.intruder_img;
      ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.intruder_lock_app;
      ShapeTextView lockAppText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (lockAppText == null) {
        break missingId;
      }

      id = R.id.intruder_lock_app_icon;
      ShapeableImageView lockAppIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (lockAppIcon == null) {
        break missingId;
      }

      id = R.id.intruder_select;
      SelectedLottieAnimationView selectAnimation = (SelectedLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (selectAnimation == null) {
        break missingId;
      }

      return new LockItemIntrederImageBinding((ShapeConstraintLayout) rootView, dateText, image,
          lockAppText, lockAppIcon, selectAnimation);
    }
    // For example, if intruder_img is absent, id still holds R.id.intruder_img, so the message
    // ends with that id's resource name in package:id/intruder_img form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
