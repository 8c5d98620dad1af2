/*
 * Binds gallery_dialog_ask_intruder for use inside a dialog. bind checks six child ids in order,
 * from app_icon through common_dialog_title, and throws a NullPointerException naming the first
 * one that is absent. When every check passes, the constructor keeps the root and the app icon,
 * cancel, confirm and content views as final fields, and getRoot returns the ShapeConstraintLayout
 * root.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import veldaren.calculatorvault.photovault.hider.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryDialogAskIntruderBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView appIcon;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final TextView contentText;

  /**
   * The constructor assigns fields only, so it relies on bind having checked every view it
   * receives.
   */
  public GalleryDialogAskIntruderBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeableImageView appIcon, @NonNull ShapeTextView cancelButton,
      @NonNull ShapeTextView confirmButton, @NonNull TextView contentText,
      @NonNull AppCompatImageView iconView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryDialogAskIntruderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryDialogAskIntruderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, root is the dialog layout's own top view. attachToParent true
    // requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.gallery_dialog_ask_intruder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryDialogAskIntruderBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress. If the first four ids are found but
    // common_dialog_icon is not, the break leaves id equal to R.id.common_dialog_icon, and bind
    // throws even though the earlier views were found.
    int id;
    missingId: {
      id = R.id.app_icon;
      ShapeableImageView appIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.common_dialog_cancel;
      ShapeTextView cancelButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.common_dialog_confirm;
      ShapeTextView confirmButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.common_dialog_content;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.common_dialog_icon;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.common_dialog_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be the library's ShapeConstraintLayout;
      // any other type throws ClassCastException here.
      return new GalleryDialogAskIntruderBinding((ShapeConstraintLayout) rootView, appIcon,
          cancelButton, confirmButton, contentText, iconView, titleView);
    }
    // Reports the first missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
