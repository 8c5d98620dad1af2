/*
 * Binds the permission notice dialog layout, checking eight children by ID under a
 * ConstraintLayout root. The eight are the content text, the back and icon images, a background
 * view, the confirm button, the title, a FrameLayout text container and a Space. The background
 * child is fetched as a bare View, so any widget type with that ID passes. The binding exposes the
 * root, the background, the confirm button, the title and the text container.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseDialogPermissionNoticeBinding implements ViewBinding {

  public final ConstraintLayout root;

  /**
   * Typed as View, so bind accepts any widget with this ID without a cast.
   */
  public final View contentBg;

  public final ShapeTextView confirm;

  public final TextView title;

  /**
   * Found under lock_text_container; the cast in bind requires a FrameLayout there.
   */
  public final FrameLayout textContainer;

  public BaseDialogPermissionNoticeBinding(ConstraintLayout root, TextView content,
      AppCompatImageView contentBack, View contentBg,
      AppCompatImageView contentIcon, ShapeTextView confirm, TextView title,
      FrameLayout textContainer, Space space) {
    this.root = root;
    this.contentBg = contentBg;
    this.confirm = confirm;
    this.title = title;
    this.textContainer = textContainer;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static BaseDialogPermissionNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseDialogPermissionNoticeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params and never attaches the view itself;
    // attaching is left to the check below.
    View root = inflater.inflate(veldaren.calculatorvault.photovault.hider.R.layout.base_dialog_permission_notice, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseDialogPermissionNoticeBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Eight lookups run in order, with the Space checked last, so a layout missing only the Space
    // still goes through all seven earlier lookups before failing.
    missingId: {
      id = R.id.lock_content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.lock_content_back;
      AppCompatImageView contentBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentBack == null) {
        break missingId;
      }

      id = R.id.lock_content_bg;
      // Unlike the other lookups, this one has no cast, so its type never causes a
      // ClassCastException.
      View contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.lock_content_icon;
      AppCompatImageView contentIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentIcon == null) {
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

      id = R.id.lock_text_container;
      FrameLayout textContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // Reached only once all eight views were found; the cast needs the layout root to be a
      // ConstraintLayout.
      return new BaseDialogPermissionNoticeBinding((ConstraintLayout) rootView, content, contentBack,
          contentBg, contentIcon, confirm, title, textContainer, space);
    }
    // id holds whichever lookup broke out, so the message names exactly one view even when several
    // are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
