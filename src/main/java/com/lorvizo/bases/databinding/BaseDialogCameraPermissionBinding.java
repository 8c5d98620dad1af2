/*
 * Binds the camera permission dialog layout by inflating it and looking up five children by ID:
 * action, confirm, content, icon and title. These sit under a ShapeConstraintLayout root. bind
 * needs all five lookups to succeed before it builds the binding, which exposes the root, the
 * confirm button and the content text.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseDialogCameraPermissionBinding implements ViewBinding {

  public final ShapeConstraintLayout root;

  public final ShapeTextView confirm;

  public final TextView content;

  public BaseDialogCameraPermissionBinding(ShapeConstraintLayout root, TextView action,
      ShapeTextView confirm, TextView content, AppCompatImageView icon,
      TextView title) {
    this.root = root;
    this.confirm = confirm;
    this.content = content;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static BaseDialogCameraPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params even when the view is not attached; attachToParent adds the
   * root to it afterwards, so parent must be non-null in that case.
   */
  public static BaseDialogCameraPermissionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(veldaren.calculatorvault.photovault.hider.R.layout.base_dialog_camera_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseDialogCameraPermissionBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The action view is checked first, so on a layout missing several views its ID is the one
      // reported.
      id = R.id.common_dialog_action;
      TextView action = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.common_dialog_confirm;
      ShapeTextView confirm = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.common_dialog_content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.common_dialog_icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.common_dialog_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five lookups have passed at this point; the cast assumes the layout root is a
      // ShapeConstraintLayout and throws ClassCastException otherwise.
      return new BaseDialogCameraPermissionBinding((ShapeConstraintLayout) rootView, action, confirm,
          content, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
