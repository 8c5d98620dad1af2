/*
 * Binds the file-attribute dialog layout. The inflate overloads build the view tree and call bind,
 * which looks up nine children in a fixed order, casts each to the widget type its field declares
 * and builds the binding from them. All nine children plus the root are kept as public final
 * fields, including a RecyclerView and two image views, so callers set text, images and an adapter
 * through this object. bind either returns a complete binding or throws on the first missing
 * child.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import veldaren.calculatorvault.photovault.hider.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeFrameLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryDialogFileAttrBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView attrConfirm;

  @NonNull
  public final ShapeableImageView attrCover;

  @NonNull
  public final ShapeTextView attrDesc1;

  @NonNull
  public final ShapeTextView attrDesc2;

  @NonNull
  public final RecyclerView attrList;

  @NonNull
  public final ShapeTextView attrName;

  @NonNull
  public final ShapeTextView attrSize;

  @NonNull
  public final ShapeFrameLayout coverContainer;

  @NonNull
  public final AppCompatImageView coverDefault;

  /**
   * Stores every argument unchanged. Unlike bind it does no null checks, so a caller constructing
   * it directly must supply all ten views.
   */
  public GalleryDialogFileAttrBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView attrConfirm, @NonNull ShapeableImageView attrCover,
      @NonNull ShapeTextView attrDesc1, @NonNull ShapeTextView attrDesc2,
      @NonNull RecyclerView attrList, @NonNull ShapeTextView attrName,
      @NonNull ShapeTextView attrSize, @NonNull ShapeFrameLayout coverContainer,
      @NonNull AppCompatImageView coverDefault) {
    this.rootView = rootView;
    this.attrConfirm = attrConfirm;
    this.attrCover = attrCover;
    this.attrDesc1 = attrDesc1;
    this.attrDesc2 = attrDesc2;
    this.attrList = attrList;
    this.attrName = attrName;
    this.attrSize = attrSize;
    this.coverContainer = coverContainer;
    this.coverDefault = coverDefault;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryDialogFileAttrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryDialogFileAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment forced off, so the root gets layout params from parent without
    // being added. The explicit addView then attaches it only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.gallery_dialog_file_attr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryDialogFileAttrBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: every null lookup breaks out to the code
    // after it, and a full pass returns before reaching it.
    missingId: {
      id = R.id.attr_confirm;
      // If a view with this id exists but is a different widget type, the cast fails with
      // ClassCastException, not the NullPointerException below.
      ShapeTextView attrConfirm = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (attrConfirm == null) {
        break missingId;
      }

      id = R.id.attr_cover;
      ShapeableImageView attrCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (attrCover == null) {
        break missingId;
      }

      id = R.id.attr_desc1;
      ShapeTextView attrDesc1 = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (attrDesc1 == null) {
        break missingId;
      }

      id = R.id.attr_desc2;
      ShapeTextView attrDesc2 = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (attrDesc2 == null) {
        break missingId;
      }

      id = R.id.attr_list;
      RecyclerView attrList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (attrList == null) {
        break missingId;
      }

      id = R.id.attr_name;
      ShapeTextView attrName = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (attrName == null) {
        break missingId;
      }

      id = R.id.attr_size;
      ShapeTextView attrSize = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (attrSize == null) {
        break missingId;
      }

      id = R.id.cover_container;
      ShapeFrameLayout coverContainer = (ShapeFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.cover_default;
      AppCompatImageView coverDefault = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverDefault == null) {
        break missingId;
      }

      // The root itself must be a ShapeConstraintLayout, otherwise this cast throws even after all
      // children were found.
      return new GalleryDialogFileAttrBinding((ShapeConstraintLayout) rootView, attrConfirm,
          attrCover, attrDesc1, attrDesc2, attrList, attrName, attrSize, coverContainer,
          coverDefault);
    }
    // For example, if attr_list is absent, the first four lookups succeed, id holds the attr_list
    // id, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
