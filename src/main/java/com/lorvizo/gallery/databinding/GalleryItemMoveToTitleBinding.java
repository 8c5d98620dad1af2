/*
 * Binds the gallery_item_move_to_title layout, whose root is a ShapeFrameLayout with no named
 * children, so the binding holds only that root. inflate builds the view and hands it to bind,
 * which rejects a null view with a NullPointerException whose message is "rootView" and otherwise
 * casts it, throwing ClassCastException for any other type.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class GalleryItemMoveToTitleBinding implements ViewBinding {
  @NonNull
  public final ShapeFrameLayout rootView;

  public GalleryItemMoveToTitleBinding(@NonNull ShapeFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemMoveToTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemMoveToTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.gallery_item_move_to_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemMoveToTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GalleryItemMoveToTitleBinding((ShapeFrameLayout) rootView);
  }
}
