/*
 * Binds the lock_item_intreder_switch layout, a ConstraintLayout holding a switch, its background
 * view and three text views. bind requires all five ids to be present before it builds the
 * binding. Only imagesText, switchButton and switchBackground are exposed as fields.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.HiderSwitchButton;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LockItemIntrederSwitchBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeTextView imagesText;

  public final HiderSwitchButton switchButton;

  public final View switchBackground;

  public LockItemIntrederSwitchBinding(ConstraintLayout rootView,
      ShapeTextView imagesText, ShapeTextView selfieTitleText,
      HiderSwitchButton switchButton, View switchBackground,
      ShapeTextView tipText) {
    this.rootView = rootView;
    this.imagesText = imagesText;
    this.switchButton = switchButton;
    this.switchBackground = switchBackground;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockItemIntrederSwitchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters unless attachToParent is true, in which case it must
   * be non-null.
   */
  public static LockItemIntrederSwitchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lock_item_intreder_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemIntrederSwitchBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.intruder_images;
      ShapeTextView imagesText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (imagesText == null) {
        break missingId;
      }

      id = R.id.intruder_selfie_title;
      ShapeTextView selfieTitleText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (selfieTitleText == null) {
        break missingId;
      }

      id = R.id.intruder_switch;
      HiderSwitchButton switchButton = (HiderSwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.intruder_switch_bg;
      // switchBackground is taken as a plain View, so any widget type with this id satisfies the
      // lookup without a cast.
      View switchBackground = ViewBindings.findChildViewById(rootView, id);
      if (switchBackground == null) {
        break missingId;
      }

      // tv_tip is checked last, so a layout lacking only this id still fails the whole bind with a
      // message naming tv_tip.
      id = R.id.tv_tip;
      ShapeTextView tipText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new LockItemIntrederSwitchBinding((ConstraintLayout) rootView, imagesText,
          selfieTitleText, switchButton, switchBackground, tipText);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message. Only
    // the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
