/*
 * Binds the low-memory dialog layout: inflate creates it from the layout resource, and bind
 * verifies six children under a ShapeLinearLayout root. The six are the tip text, the needed and
 * remaining tip text, the title, an icon and an update-settings button. The binding exposes the
 * root, both tip texts and the update-settings button.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeLinearLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseDialogLowMemoryBinding implements ViewBinding {

  public final ShapeLinearLayout root;

  /**
   * Looked up as AppCompatTextView, so the cast in bind fails if the layout declares this view as
   * another type.
   */
  public final AppCompatTextView tipNeeded;

  public final TextView tipRemain;

  public final ShapeTextView updateSettings;

  public BaseDialogLowMemoryBinding(ShapeLinearLayout root, TextView tip,
      AppCompatTextView tipNeeded, TextView tipRemain, AppCompatTextView title,
      AppCompatImageView icon, ShapeTextView updateSettings) {
    this.root = root;
    this.tipNeeded = tipNeeded;
    this.tipRemain = tipRemain;
    this.updateSettings = updateSettings;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static BaseDialogLowMemoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used only for layout params during inflation; attaching is a separate step that
   * requires a non-null parent.
   */
  public static BaseDialogLowMemoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(veldaren.calculatorvault.photovault.hider.R.layout.base_dialog_low_memory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseDialogLowMemoryBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Checks go tip, tip needed, tip remain, title, icon, update settings. For example, if
    // tip_remain and icon are both absent, the error names dialog_tip_remain.
    missingId: {
      id = R.id.dialog_tip;
      TextView tip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.dialog_tip_needed;
      AppCompatTextView tipNeeded = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tipNeeded == null) {
        break missingId;
      }

      id = R.id.dialog_tip_remain;
      TextView tipRemain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipRemain == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Written with the fully qualified R, which is the same class the import brings in.
      id = veldaren.calculatorvault.photovault.hider.R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.update_settings_view;
      ShapeTextView updateSettings = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (updateSettings == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast expects a ShapeLinearLayout.
      return new BaseDialogLowMemoryBinding((ShapeLinearLayout) rootView, tip, tipNeeded, tipRemain,
          title, icon, updateSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
