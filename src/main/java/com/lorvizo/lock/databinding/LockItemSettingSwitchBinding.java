/*
 * Binds the lock_item_setting_switch layout, a ConstraintLayout root with an icon, a name text, a
 * selection image and a selection text. bind uses the same setting_icon and setting_name ids as
 * the plain setting row and adds setting_selected and setting_selected_text. It throws naming the
 * first id it cannot find.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LockItemSettingSwitchBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView icon;

  public final ShapeTextView nameText;

  public final AppCompatImageView selectedIcon;

  public final ShapeTextView selectedText;

  public LockItemSettingSwitchBinding(ConstraintLayout rootView,
      AppCompatImageView icon, ShapeTextView nameText,
      ConstraintLayout contentLayout, AppCompatImageView selectedIcon,
      ShapeTextView selectedText) {
    this.rootView = rootView;
    this.icon = icon;
    this.nameText = nameText;
    this.selectedIcon = selectedIcon;
    this.selectedText = selectedText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockItemSettingSwitchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws from addView. Otherwise parent serves only for
   * the root's layout parameters.
   */
  public static LockItemSettingSwitchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lock_item_setting_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemSettingSwitchBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.setting_icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.setting_name;
      ShapeTextView nameText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException before setting_selected is looked up.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.setting_selected;
      // setting_selected must be an AppCompatImageView, so a different view type with this id
      // throws ClassCastException instead of the missing-view error.
      AppCompatImageView selectedIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.setting_selected_text;
      ShapeTextView selectedText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedText == null) {
        break missingId;
      }

      return new LockItemSettingSwitchBinding((ConstraintLayout) rootView, icon, nameText,
          contentLayout, selectedIcon, selectedText);
    }
    // The lookup order (icon, name, selected, selected_text) decides which id is reported when
    // several are missing. Only the first one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
