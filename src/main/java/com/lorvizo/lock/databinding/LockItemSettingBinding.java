/*
 * Binds the lock_item_setting layout, a FrameLayout root with an icon, a name text, a
 * HiderSwitchButton and a separate setting_switch_interceptor view. bind resolves the children in
 * order and passes the root twice, so rootView and contentLayout are the same FrameLayout.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.HiderSwitchButton;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LockItemSettingBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AppCompatImageView icon;

  public final ShapeTextView nameText;

  public final FrameLayout contentLayout;

  public final HiderSwitchButton switchButton;

  /**
   * Held as a plain View, so bind accepts any view type that has the setting_switch_interceptor
   * id.
   */
  public final View switchInterceptor;

  public LockItemSettingBinding(FrameLayout rootView, AppCompatImageView icon,
      ShapeTextView nameText, FrameLayout contentLayout,
      HiderSwitchButton switchButton, View switchInterceptor) {
    this.rootView = rootView;
    this.icon = icon;
    this.nameText = nameText;
    this.contentLayout = contentLayout;
    this.switchButton = switchButton;
    this.switchInterceptor = switchInterceptor;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockItemSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockItemSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lock_item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemSettingBinding bind(View rootView) {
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

      // The root is cast here, in the middle of the lookups. A root that is not a FrameLayout
      // therefore throws ClassCastException after the icon and name are found but before the
      // switch is checked.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.setting_switch;
      HiderSwitchButton switchButton = (HiderSwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.setting_switch_interceptor;
      // No cast is applied, so only absence, not view type, can make this lookup fail.
      View switchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (switchInterceptor == null) {
        break missingId;
      }

      return new LockItemSettingBinding((FrameLayout) rootView, icon, nameText, contentLayout,
          switchButton, switchInterceptor);
    }
    // For example, with setting_icon and setting_name present but setting_switch missing, id was
    // last set to R.id.setting_switch, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
