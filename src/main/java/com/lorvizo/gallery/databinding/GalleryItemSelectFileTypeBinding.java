/*
 * Binds the gallery_item_select_file_type layout: a LinearLayout root with an import icon
 * container, an import item icon and an import item type label. inflate creates the tree and
 * passes it to bind, which resolves the three children by id and returns a binding only when all
 * of them are present.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeFrameLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryItemSelectFileTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeFrameLayout importIconContainer;

  @NonNull
  public final AppCompatImageView importItemIcon;

  @NonNull
  public final ShapeTextView importItemType;

  public GalleryItemSelectFileTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeFrameLayout importIconContainer, @NonNull AppCompatImageView importItemIcon,
      @NonNull ShapeTextView importItemType) {
    this.rootView = rootView;
    this.importIconContainer = importIconContainer;
    this.importItemIcon = importItemIcon;
    this.importItemType = importItemType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemSelectFileTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are dropped and the view is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemSelectFileTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.gallery_item_select_file_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemSelectFileTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If import_item_icon is absent, the first lookup succeeds, id becomes R.id.import_item_icon,
    // the second lookup returns null, and the break skips the remaining lookup and the
    // constructor.
    missingId: {
      id = R.id.import_icon_container;
      ShapeFrameLayout importIconContainer = (ShapeFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (importIconContainer == null) {
        break missingId;
      }

      id = R.id.import_item_icon;
      AppCompatImageView importItemIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (importItemIcon == null) {
        break missingId;
      }

      id = R.id.import_item_type;
      ShapeTextView importItemType = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (importItemType == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only after all three
      // children were found.
      return new GalleryItemSelectFileTypeBinding((LinearLayout) rootView, importIconContainer,
          importItemIcon, importItemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
