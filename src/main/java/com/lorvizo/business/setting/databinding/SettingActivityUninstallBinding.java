/*
 * Gives typed access to the views of the uninstall screen, built from
 * R.layout.setting_activity_uninstall. inflate creates the tree and passes its root to bind. bind
 * requires the button, guideline, inner content layout, background, text, icon, question text and
 * included title bar, and throws on the first missing id. The root FrameLayout holds the whole
 * tree. The included title bar is exposed as a nested BaseIncludeTitlebarBinding instead of a
 * View.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.databinding.BaseIncludeTitlebarBinding;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SettingActivityUninstallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ShapeTextView bottomUninstallButton;

  /**
   * Bound from the layout id root. This is an inner ConstraintLayout, a different object from the
   * FrameLayout stored in the root field.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final View uninstallBackground;

  @NonNull
  public final TextView uninstallContent;

  /**
   * Holds a binding for the included title bar, built in bind from the view found under
   * uninstall_title.
   */
  @NonNull
  public final BaseIncludeTitlebarBinding titleBinding;

  public SettingActivityUninstallBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView bottomUninstallButton, @NonNull Guideline guideline,
      @NonNull ConstraintLayout contentRoot, @NonNull View uninstallBackground,
      @NonNull TextView uninstallContent, @NonNull AppCompatImageView uninstallIcon,
      @NonNull TextView uninstallQuestion, @NonNull BaseIncludeTitlebarBinding titleBinding) {
    this.root = rootView;
    this.bottomUninstallButton = bottomUninstallButton;
    this.contentRoot = contentRoot;
    this.uninstallBackground = uninstallBackground;
    this.uninstallContent = uninstallContent;
    this.titleBinding = titleBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SettingActivityUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are created for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that bind receives the layout root. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.setting_activity_uninstall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityUninstallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottom_uninstall_btn;
      ShapeTextView bottomUninstallButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomUninstallButton == null) {
        break missingId;
      }

      // The guideline must be found and must be a Guideline, or bind fails.
      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The id root here names the inner ConstraintLayout, not the rootView that was passed in.
      id = R.id.root;
      ConstraintLayout contentRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.uninstall_bg;
      View uninstallBackground = ViewBindings.findChildViewById(rootView, id);
      if (uninstallBackground == null) {
        break missingId;
      }

      id = R.id.uninstall_content;
      TextView uninstallContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uninstallContent == null) {
        break missingId;
      }

      id = R.id.uninstall_icon;
      AppCompatImageView uninstallIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (uninstallIcon == null) {
        break missingId;
      }

      id = R.id.uninstall_question;
      TextView uninstallQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uninstallQuestion == null) {
        break missingId;
      }

      // The include is found first as a plain View, so a missing include is reported by id, just
      // like the other views.
      id = R.id.uninstall_title;
      View uninstallTitle = ViewBindings.findChildViewById(rootView, id);
      if (uninstallTitle == null) {
        break missingId;
      }
      // Wraps the included view, so the title views are reached through titleBinding and not
      // through fields of this class.
      BaseIncludeTitlebarBinding binduninstallTitle = BaseIncludeTitlebarBinding.bind(uninstallTitle);

      // Assumes the layout root is a FrameLayout, and a different root class throws
      // ClassCastException here.
      return new SettingActivityUninstallBinding((FrameLayout) rootView, bottomUninstallButton,
          guideline, contentRoot, uninstallBackground, uninstallContent, uninstallIcon,
          uninstallQuestion, binduninstallTitle);
    }
    // Reached only by a break, with id holding the first absent view in lookup order. If the
    // button and the title are both missing, for example, the message names bottom_uninstall_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
