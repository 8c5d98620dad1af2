/*
 * Binds the setting_item_switch layout. inflate builds the view tree and hands it to bind, which
 * looks up four children by id under a ConstraintLayout root and stores them in final fields. The
 * lookups run in a fixed order, and the first missing child ends the search with a
 * NullPointerException naming its id. A returned binding therefore never holds a null field.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.HiderSwitchButton;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SettingItemSwitchBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView ivIcon;

  /**
   * This is the row's switch control. The layout must declare open_switch as a HiderSwitchButton,
   * or the cast in bind throws ClassCastException.
   */
  public final HiderSwitchButton openSwitch;

  public final ShapeTextView tvName;

  public final View vDot;

  public SettingItemSwitchBinding(ConstraintLayout rootView, AppCompatImageView ivIcon,
      HiderSwitchButton openSwitch, ConstraintLayout root, ShapeTextView tvName, View vDot) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.openSwitch = openSwitch;
    this.tvName = tvName;
    this.vDot = vDot;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SettingItemSwitchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attachToParent false and added afterwards, so the root takes
   * parent's layout params either way. parent must be non-null when attachToParent is true.
   */
  public static SettingItemSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingItemSwitchBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the failing view. If iv_icon
    // and open_switch exist but tv_name does not, the message names tv_name and v_dot is never
    // looked up.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.open_switch;
      HiderSwitchButton openSwitch = (HiderSwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (openSwitch == null) {
        break missingId;
      }

      // The cast runs after the icon and switch lookups, so a root that is not a ConstraintLayout
      // fails only once those two children are found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      ShapeTextView tvName = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_dot;
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      return new SettingItemSwitchBinding((ConstraintLayout) rootView, ivIcon, openSwitch, root,
          tvName, vDot);
    }
    // Turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
