/*
 * Binds the multi-file attribute dialog layout. inflate produces the view tree, bind requires
 * seven children including an OverlyBgView, and the constructor keeps the root and six text or
 * image children as public final fields. Unlike the single-file attribute binding, there is no
 * list, cover container or default cover field here. Callers therefore fill only the name, size,
 * two descriptions, cover image and confirm view.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import veldaren.calculatorvault.photovault.hider.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;
import com.lorvizo.gallery.widge.OverlyBgView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryDialogMultiFileAttrBinding implements ViewBinding {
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
  public final ShapeTextView attrName;

  @NonNull
  public final ShapeTextView attrSize;

  /**
   * bg is passed in but not stored in any field, so the OverlyBgView that bind finds is not
   * exposed by the binding.
   */
  public GalleryDialogMultiFileAttrBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView attrConfirm, @NonNull ShapeableImageView attrCover,
      @NonNull ShapeTextView attrDesc1, @NonNull ShapeTextView attrDesc2,
      @NonNull ShapeTextView attrName, @NonNull ShapeTextView attrSize, @NonNull OverlyBgView bg) {
    this.rootView = rootView;
    this.attrConfirm = attrConfirm;
    this.attrCover = attrCover;
    this.attrDesc1 = attrDesc1;
    this.attrDesc2 = attrDesc2;
    this.attrName = attrName;
    this.attrSize = attrSize;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryDialogMultiFileAttrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryDialogMultiFileAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. parent still supplies layout params,
    // and attaching follows only when requested.
    View root = inflater.inflate(R.layout.gallery_dialog_multi_file_attr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryDialogMultiFileAttrBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the exception code, with id set to the missing
    // view's id. If all views are present, bind never reaches that code.
    missingId: {
      id = R.id.attr_confirm;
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

      id = R.id.bg;
      // If a view with the bg id exists but is not an OverlyBgView, this cast throws
      // ClassCastException rather than the missing-view error.
      OverlyBgView bg = (OverlyBgView) ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      return new GalleryDialogMultiFileAttrBinding((ShapeConstraintLayout) rootView, attrConfirm,
          attrCover, attrDesc1, attrDesc2, attrName, attrSize, bg);
    }
    // getResourceName gives the full name of the missing id, which is concatenated into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
