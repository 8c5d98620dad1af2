/*
 * Gives typed access to the two ShapeTextView children of the gallery_item_filt_attr layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which can also be called on a view
 * that is already inflated. bind confirms each child exists before it builds the immutable
 * instance, and otherwise throws naming the absent ID.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBindings;

public final class GalleryItemFiltAttrBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ShapeTextView attrTitle;

  @NonNull
  public final ShapeTextView attrValue;

  public GalleryItemFiltAttrBinding(@NonNull LinearLayout root,
      @NonNull ShapeTextView attrTitle, @NonNull ShapeTextView attrValue) {
    this.root = root;
    this.attrTitle = attrTitle;
    this.attrValue = attrValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static GalleryItemFiltAttrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemFiltAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind expects, and
    // attaching happens by hand afterwards. This means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.gallery_item_filt_attr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemFiltAttrBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and leaves id set to the child just looked up, so the throw below
    // can name it.
    missingId: {
      id = R.id.attr_title;
      ShapeTextView attrTitle = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (attrTitle == null) {
        break missingId;
      }

      id = R.id.attr_value;
      ShapeTextView attrValue = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (attrValue == null) {
        break missingId;
      }

      return new GalleryItemFiltAttrBinding((LinearLayout) rootView, attrTitle, attrValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
