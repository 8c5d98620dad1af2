/*
 * Binds the gallery_item_recommend layout: a ConstraintLayout root and five named children, among
 * them the btn_get text view and the recommend_app icon, name, description and icon_ad views.
 * Either inflate method ends in bind, which fetches each child by id in a fixed order and returns
 * a binding only when all five exist; otherwise it throws with the resource name of the first one
 * not found.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryItemRecommendBinding implements ViewBinding {
  /**
   * Named root rather than rootView in this class; the constructor's rootView parameter is stored
   * here, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeTextView btnGet;

  @NonNull
  public final AppCompatTextView recommendAppDesc;

  @NonNull
  public final AppCompatImageView recommendAppIcon;

  @NonNull
  public final ShapeTextView recommendAppIconAd;

  @NonNull
  public final AppCompatTextView recommendAppName;

  public GalleryItemRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btnGet, @NonNull AppCompatTextView recommendAppDesc,
      @NonNull AppCompatImageView recommendAppIcon, @NonNull ShapeTextView recommendAppIconAd,
      @NonNull AppCompatTextView recommendAppName) {
    this.root = rootView;
    this.btnGet = btnGet;
    this.recommendAppDesc = recommendAppDesc;
    this.recommendAppIcon = recommendAppIcon;
    this.recommendAppIconAd = recommendAppIconAd;
    this.recommendAppName = recommendAppName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static GalleryItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attachment happens only below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.gallery_item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // For example, if recommend_app_icon is absent, btn_get and recommend_app_desc are found, id
    // is then set to R.id.recommend_app_icon, and the break leaves that value for the message
    // below.
    missingId: {
      id = R.id.btn_get;
      ShapeTextView btnGet = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.recommend_app_desc;
      AppCompatTextView recommendAppDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (recommendAppDesc == null) {
        break missingId;
      }

      id = R.id.recommend_app_icon;
      AppCompatImageView recommendAppIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (recommendAppIcon == null) {
        break missingId;
      }

      id = R.id.recommend_app_icon_ad;
      ShapeTextView recommendAppIconAd = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (recommendAppIconAd == null) {
        break missingId;
      }

      id = R.id.recommend_app_name;
      AppCompatTextView recommendAppName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (recommendAppName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; it runs only after every child lookup
      // succeeds, so a wrong root type surfaces only when all children exist.
      return new GalleryItemRecommendBinding((ConstraintLayout) rootView, btnGet,
          recommendAppDesc, recommendAppIcon, recommendAppIconAd, recommendAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
