/*
 * Binds gallery_dialog_create_folder. bind checks five child ids in order: action, create_close,
 * create_title, error_tip and input. It stops with a NullPointerException naming the first id that
 * is absent; otherwise it builds a binding whose final fields point at those views and at the
 * ShapeConstraintLayout root that getRoot returns. inflate is only a wrapper that creates the
 * layout and then calls bind.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryDialogCreateFolderBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final AppCompatImageView closeView;

  @NonNull
  public final ShapeTextView titleView;

  @NonNull
  public final ShapeTextView errorTipView;

  @NonNull
  public final AppCompatEditText inputEdit;

  /**
   * The constructor stores the views without checking them; bind is the only place in this class
   * that verifies they exist.
   */
  public GalleryDialogCreateFolderBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView actionButton, @NonNull AppCompatImageView closeView,
      @NonNull ShapeTextView titleView, @NonNull ShapeTextView errorTipView,
      @NonNull AppCompatEditText inputEdit) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeView = closeView;
    this.titleView = titleView;
    this.errorTipView = errorTipView;
    this.inputEdit = inputEdit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryDialogCreateFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryDialogCreateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the inflated top view, not the parent. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.gallery_dialog_create_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryDialogCreateFolderBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the error can name the failing one. If action,
    // create_close and create_title are found but error_tip is not, the break leaves id equal to
    // R.id.error_tip.
    int id;
    missingId: {
      id = R.id.action;
      ShapeTextView actionButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.create_close;
      AppCompatImageView closeView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.create_title;
      ShapeTextView titleView = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.error_tip;
      ShapeTextView errorTipView = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTipView == null) {
        break missingId;
      }

      id = R.id.input;
      // The input field must be an AppCompatEditText; a plain EditText declared in the layout
      // would fail this cast.
      AppCompatEditText inputEdit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires a ShapeConstraintLayout
      // root.
      return new GalleryDialogCreateFolderBinding((ShapeConstraintLayout) rootView, actionButton,
          closeView, titleView, errorTipView, inputEdit);
    }
    // Resolves the stored id to its resource name so the exception message says which required
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
