/*
 * Binds the setting_item_settings layout. It either inflates the layout or takes a view that was
 * already inflated, then finds six required children by id and exposes them as final fields beside
 * the ConstraintLayout root. Both inflate overloads end in bind, so every path runs the same
 * checks. bind looks the children up in a fixed order and throws on the first one that is absent.
 * A returned binding therefore has no null field.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SettingItemSettingsBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout and is returned by getRoot. bind casts the given view
   * to ConstraintLayout, so a layout whose root is another type fails with ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final AppCompatImageView ivIcon;

  public final AppCompatImageView ivNotice;

  public final AppCompatImageView ivSelected;

  public final ShapeTextView tvName;

  public final ShapeTextView tvSelected;

  public final View vDot;

  public SettingItemSettingsBinding(ConstraintLayout rootView, AppCompatImageView ivIcon,
      AppCompatImageView ivNotice, AppCompatImageView ivSelected, ConstraintLayout root,
      ShapeTextView tvName, ShapeTextView tvSelected, View vDot) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivNotice = ivNotice;
    this.ivSelected = ivSelected;
    this.tvName = tvName;
    this.tvSelected = tvSelected;
    this.vDot = vDot;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere.
   */
  public static SettingItemSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingItemSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The third argument is always false, so the inflater only uses parent for layout params.
    // Attaching happens below and needs a non-null parent when attachToParent is true; otherwise
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.setting_item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingItemSettingsBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each lookup so that after a break it still names the view that failed. For
    // example, if iv_icon is found but iv_notice is not, id equals R.id.iv_notice and the lookups
    // for the last four ids never run.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      AppCompatImageView ivNotice = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      AppCompatImageView ivSelected = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The root cast runs only after the first three lookups succeed, so a root of another type
      // fails here with ClassCastException once those children have been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      ShapeTextView tvName = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      ShapeTextView tvSelected = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.v_dot;
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      return new SettingItemSettingsBinding((ConstraintLayout) rootView, ivIcon, ivNotice,
          ivSelected, root, tvName, tvSelected, vDot);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
