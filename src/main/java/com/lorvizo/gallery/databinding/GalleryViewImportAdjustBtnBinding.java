/*
 * Wraps gallery_view_import_adjust_btn, whose root is itself a ShapeTextView with no child views
 * to look up. bind therefore needs no id search: it casts the root and passes it as both the root
 * and the shapeView argument.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

public final class GalleryViewImportAdjustBtnBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  public GalleryViewImportAdjustBtnBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView shapeView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryViewImportAdjustBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryViewImportAdjustBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_view_import_adjust_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryViewImportAdjustBtnBinding bind(@NonNull View rootView) {
    // Casting null would pass silently, so this explicit check fails fast with a message naming
    // the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the inflated root is not a ShapeTextView.
    ShapeTextView shapeView = (ShapeTextView) rootView;

    return new GalleryViewImportAdjustBtnBinding((ShapeTextView) rootView, shapeView);
  }
}
