/*
 * Binds the common bottom dialog layout: inflate builds the view tree from the layout resource,
 * and bind finds six child views by ID before building the binding. Those six are the cancel and
 * confirm buttons, the close and icon images, and the title and content text, and they sit next to
 * the ShapeConstraintLayout root. Callers either inflate through this class or pass an already
 * inflated root to bind. Both paths share the same checks, so bind only returns a binding once all
 * six lookups succeed.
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

public final class BaseDialogBottomCommonBinding implements ViewBinding {

  /**
   * Root of the inflated layout and the value getRoot returns; its type is fixed by the cast in
   * bind.
   */
  public final ShapeConstraintLayout root;

  public final ShapeTextView cancel;

  public final AppCompatImageView close;

  public final ShapeTextView confirm;

  public final TextView content;

  public final AppCompatImageView icon;

  public final TextView title;

  public BaseDialogBottomCommonBinding(ShapeConstraintLayout root,
      ShapeTextView cancel, AppCompatImageView close, ShapeTextView confirm,
      TextView content, AppCompatImageView icon, TextView title) {
    this.root = root;
    this.cancel = cancel;
    this.close = close;
    this.confirm = confirm;
    this.content = content;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root element gets no layout params from a container and is
   * not attached.
   */
  public static BaseDialogBottomCommonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseDialogBottomCommonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(veldaren.calculatorvault.photovault.hider.R.layout.base_dialog_bottom_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseDialogBottomCommonBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Checks run in a fixed order: cancel, close, confirm, content, icon, title. If both close and
    // title are missing, close's name is the one reported, because the first failing lookup breaks
    // out at once.
    missingId: {
      id = R.id.common_dialog_cancel;
      ShapeTextView cancel = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.common_dialog_close;
      AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      return new BaseDialogBottomCommonBinding((ShapeConstraintLayout) rootView, cancel, close,
          confirm, content, icon, title);
    }
    // Reached only through a break, so id names the view that was not found; getResourceName turns
    // it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
