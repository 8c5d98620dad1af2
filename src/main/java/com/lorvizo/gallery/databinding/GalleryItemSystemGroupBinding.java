/*
 * Binds the gallery_item_system_group layout: a FrameLayout root with two ShapeTextView children,
 * group_select and group_title. bind looks up group_select first and group_title second and
 * returns a binding only when both exist; otherwise it throws a NullPointerException carrying the
 * resource name of the first absent one, so when both are missing only group_select is named.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryItemSystemGroupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeTextView groupSelect;

  @NonNull
  public final ShapeTextView groupTitle;

  public GalleryItemSystemGroupBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView groupSelect, @NonNull ShapeTextView groupTitle) {
    this.rootView = rootView;
    this.groupSelect = groupSelect;
    this.groupTitle = groupTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemSystemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemSystemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params only; when attachToParent is true the view is then
    // added to parent, which must not be null.
    View root = inflater.inflate(R.layout.gallery_item_system_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemSystemGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.group_select;
      ShapeTextView groupSelect = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (groupSelect == null) {
        break missingId;
      }

      id = R.id.group_title;
      ShapeTextView groupTitle = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only here, after both children were found, and throws
      // ClassCastException for a root of another class.
      return new GalleryItemSystemGroupBinding((FrameLayout) rootView, groupSelect, groupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
