/*
 * Binds the gallery_item_recycler_header layout, whose ShapeLinearLayout root holds one required
 * TextView, tv_tip. bind casts the given view first, so a root of another type fails with
 * ClassCastException before any lookup, and it then throws a NullPointerException naming tv_tip if
 * that child is absent.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeLinearLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryItemRecyclerHeaderBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvTip;

  /**
   * bind passes the same ShapeLinearLayout as both rootView and root; only rootView is kept in a
   * field and returned by getRoot.
   */
  public GalleryItemRecyclerHeaderBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout root, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemRecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemRecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.gallery_item_recycler_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemRecyclerHeaderBinding bind(@NonNull View rootView) {
    ShapeLinearLayout root = (ShapeLinearLayout) rootView;

    int id = R.id.tv_tip;
    TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvTip == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new GalleryItemRecyclerHeaderBinding((ShapeLinearLayout) rootView, root, tvTip);
  }
}
