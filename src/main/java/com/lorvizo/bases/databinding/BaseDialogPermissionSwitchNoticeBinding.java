/*
 * Binds the permission switch notice dialog layout, requiring a LinearLayout container, a confirm
 * button and a title text under a ConstraintLayout root. Both inflate overloads lead into bind,
 * and the binding exposes the root, the confirm button and the title.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseDialogPermissionSwitchNoticeBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final ShapeTextView confirm;

  public final TextView title;

  public BaseDialogPermissionSwitchNoticeBinding(ConstraintLayout root,
      LinearLayout container, ShapeTextView confirm, TextView title) {
    this.root = root;
    this.confirm = confirm;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static BaseDialogPermissionSwitchNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseDialogPermissionSwitchNoticeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. The view is added only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(veldaren.calculatorvault.photovault.hider.R.layout.base_dialog_permission_switch_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseDialogPermissionSwitchNoticeBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run container, confirm, title. For example, a layout lacking both container and
    // lock_dialog_title reports container.
    missingId: {
      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lock_dialog_confirm;
      ShapeTextView confirm = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.lock_dialog_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root cast expects a ConstraintLayout.
      return new BaseDialogPermissionSwitchNoticeBinding((ConstraintLayout) rootView, container,
          confirm, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
